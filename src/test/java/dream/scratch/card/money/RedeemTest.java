/*
 * Clicks the redeem screen's three options and checks each one's notice. It then swaps in an
 * InterstitialAd that records whether the screen was already finishing when the ad was shown, and
 * presses back.
 */
package dream.scratch.card.money;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import scratch.cardrupee.R;

@RunWith(RobolectricTestRunner.class)
public class RedeemTest {
    /**
     * Only this prefix is compared, so the three notices need only share their start.
     */
    private static final String NOTICE_START = "\u092a\u0939\u0932\u0940 \u092c\u093e\u0930 ";

    @Test
    public void optionsShowTheNoticeAndBackFinishesThroughTheAd() {
        final redeem screen = Robolectric.buildActivity(redeem.class).setup().get();
        for (int id : new int[]{R.id.imageButton1, R.id.imageButton2, R.id.imageButton3}) {
            // Clearing toasts first keeps the previous button's toast from passing the check.
            ShadowToast.reset();
            screen.findViewById(id).performClick();
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith(NOTICE_START));
        }
        assertTrue(screen.interstitialAd.isLoaded());
        // Starts as true so that the check below fails if show() is never called.
        final boolean[] finishingWhenShown = {true};
        screen.interstitialAd = new InterstitialAd(screen) {
            @Override
            public void show() {
                finishingWhenShown[0] = screen.isFinishing();
                super.show();
            }
        };
        // loadAd only sets the loaded flag, so a null request is enough.
        screen.interstitialAd.loadAd(null);
        screen.onBackPressed();
        assertFalse("the screen stays until the ad is closed", finishingWhenShown[0]);
        assertFalse("the interstitial was shown", screen.interstitialAd.isLoaded());
        assertTrue(screen.isFinishing());
    }
}
