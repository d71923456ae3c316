/*
 * Watches how much of a scratch card has been revealed. Past thirty percent it either reports the
 * daily limit or records the card's amount through the database helper, then hides the card.
 */
package dream.scratch.card.money.support;

import android.view.View;
import android.widget.Toast;

import dream.scratch.card.money.UserInterface;

import extra.scratch.view.ScratchView;

public class ScratchProgressListener implements ScratchView.OnScratchListener {
    public final ScratchView scratchView;
    public final UserInterface ui;

    public ScratchProgressListener(UserInterface ui, ScratchView scratchView) {
        this.ui = ui;
        this.scratchView = scratchView;
    }

    @Override
    public void onScratch(ScratchView scratchView, float scratchedFraction) {
        // Hiding the view at the end keeps later scratches on this card from recording again.
        if (scratchedFraction > 0.3d) {
            // At zero remaining, only the limit message is shown and no transaction is stored.
            if (UserInterface.getRemainingOf(ui) == 0) {
                Toast.makeText(ui, "\u0906\u092a\u0915\u0947 \u0906\u091c\u0915\u0940 \u0938\u094d\u0915\u094d\u0930\u0945\u091a \u0915\u093e\u0930\u094d\u0921 \u0915\u0940 \u0932\u093f\u092e\u093f\u091f \u0938\u092e\u093e\u092a\u094d\u0924 \u0939\u094b \u0917\u0908 \u0939\u0948.\n\u092b\u093f\u0930 \u092d\u0940 \u0906\u092a \u090f\u0915 \u0936\u0947\u0905\u0930 \u092a\u0947 \u090f\u0915 \u0938\u094d\u0915\u094d\u0930\u0945\u091a \u0915\u093e\u0930\u094d\u0921  \u092a\u093e \u0938\u0915\u0924\u0947 \u0939\u0948.", Toast.LENGTH_LONG).show();
                ui.earnedText.setText("Limit Over");
            } else {
                // When basePoints is at most the total coupons, the row gets Shared=1 and spends
                // one sharedCount. Otherwise it gets Shared=0, which countTodayTransactions counts
                // toward today's total.
                if (UserInterface.basePoints <= UserInterface.getTotalCoupons(ui)) {
                    ui.databaseHelper.insertTransaction(ui.earnedAmount, 1);
                    ui.sharedCount--;
                } else {
                    ui.databaseHelper.insertTransaction(ui.earnedAmount, 0);
                }
            }
            // Reached on both branches once the threshold is passed.
            this.scratchView.setVisibility(View.GONE);
        }
    }
}
