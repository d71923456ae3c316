package dream.scratch.card.money.support;

import android.view.View;

import dream.scratch.card.money.Home_Activity;

// This class is used for handle clicks on CANCEL button in rateUs layout
// This button finishes the activity
public class FinishOnClickListener implements View.OnClickListener {
    /**
     * Finishes the whole Home_Activity, not only the rate dialog.
     */
    public final Home_Activity activity;

    public FinishOnClickListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
