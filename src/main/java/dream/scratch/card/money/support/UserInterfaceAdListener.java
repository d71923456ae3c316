/*
 * Runs after the full-screen ad on UserInterface closes. It reloads the ad, refreshes the balance
 * and sets up the next scratch card. Last, it resets the click count to zero.
 */
package dream.scratch.card.money.support;

import com.google.android.gms.ads.AdListener;

import dream.scratch.card.money.UserInterface;

public class UserInterfaceAdListener extends AdListener {
    public final UserInterface.GetClickListener clickListener;

    public UserInterfaceAdListener(UserInterface.GetClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdClosed() {
        UserInterface ui = clickListener.userInterface;
        UserInterface.reloadAd(ui);
        UserInterface.refreshBalanceOf(ui);
        UserInterface.setupScratchOf(ui);
        UserInterface.setClickCount(ui, 0);
    }
}
