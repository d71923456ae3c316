package dream.scratch.card.money.support;

import com.google.android.gms.ads.AdListener;

import dream.scratch.card.money.redeem;

// This is Used when closes the AD in Redeem Activity
// When the ad is closed in the redeem activity, that activity is finished
public class RedeemAdListener extends AdListener {
    public final redeem activity;

    public RedeemAdListener(redeem activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Closes the redeem screen only when the ad is dismissed. Load failures are not handled
        // here.
        activity.finish();
    }
}
