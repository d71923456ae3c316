package dream.scratch.card.money.support;

import com.google.android.gms.ads.AdListener;

import dream.scratch.card.money.UserInterface;

public class UserInterfaceAdListener extends AdListener {
    public final UserInterface.GetClickListener adHolder;

    public UserInterfaceAdListener(UserInterface.GetClickListener adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void onAdClosed() {
        UserInterface ui = adHolder.userInterface;
        // Reload comes first so the next interstitial is ready. The click count resets to 0 after
        // the balance and scratch card are refreshed.
        UserInterface.reloadAd(ui);
        UserInterface.refreshBalanceOf(ui);
        UserInterface.setupScratchOf(ui);
        UserInterface.setClickCount(ui, 0);
    }
}
