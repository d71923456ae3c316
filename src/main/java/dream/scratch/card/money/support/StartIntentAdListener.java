package dream.scratch.card.money.support;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import dream.scratch.card.money.Home_Activity;

// This class is used When Ad was loaded and starts new intent when the ad is closed
public class StartIntentAdListener extends AdListener {
    public final Home_Activity activity;
    public final Intent intent;

    public StartIntentAdListener(Home_Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        // Reloads first, because a shown interstitial cannot be shown again until it loads a new
        // ad.
        Home_Activity.reloadInterstitialAd(activity);
        activity.startActivity(intent);
    }
}
