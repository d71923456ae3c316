/*
 * Drives Home_Activity under Robolectric by clicking its image buttons and pressing back. It then
 * checks the title and its typeface, the intent each action starts, the rate dialog and whether
 * the interstitial is loaded. Started intents are read one at a time through next(), so each test
 * reads them in the order they were fired.
 */
package dream.scratch.card.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import scratch.cardrupee.R;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own activity, already
     * taken through create, start and resume.
     */
    private final Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();

    private Intent next() {
        // Each call removes the intent it returns, and gives null once none are left.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeScreenShowsTitleInAssetFontAndLoadsAd() {
        TextView title = home.findViewById(R.id.title_text);
        assertEquals("Scratch Card", title.getText().toString());
        assertNotNull(home.typeface);
        assertEquals(home.typeface, title.getTypeface());
        // The ad is expected to be requested while the screen is set up.
        assertTrue(home.interstitialAd.isLoaded());
    }

    @Test
    public void getMoneyGoesThroughTheInterstitialToUserInterface() {
        home.findViewById(R.id.img_getmoney).performClick();
        assertEquals(UserInterface.class.getName(), next().getComponent().getClassName());
        // show() on a loaded InterstitialAd unloads it and calls onAdClosed at once, so seeing it
        // loaded again means the screen reloads it on close.
        assertTrue("reloaded after closing", home.interstitialAd.isLoaded());
    }

    @Test
    public void getMoneyWithoutLoadedAdStartsUserInterfaceAtOnce() {
        // A fresh InterstitialAd is never loaded, so the click takes the branch with no ad to
        // show.
        home.interstitialAd = new InterstitialAd(home);
        home.findViewById(R.id.img_getmoney).performClick();
        assertEquals(UserInterface.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void shareTextEndsWithStoreLink() {
        home.findViewById(R.id.img_share).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must end with the store link followed by two line breaks.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=scratch.cardrupee\n\n"));
    }

    @Test
    public void rateOpensMarketOrWebStoreWithoutMarket() {
        home.findViewById(R.id.img_rateus).performClick();
        // By default Robolectric does not check that some activity answers an intent, so the
        // market intent counts as started.
        assertEquals(Uri.parse("market://details?id=scratch.cardrupee"), next().getData());

        // No market app: only a browser answers, so the https store link is opened.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addCategory(Intent.CATEGORY_DEFAULT);
        browser.addDataScheme("https");
        // The component name is arbitrary; only the https VIEW filter below decides what resolves.
        ComponentName browserActivity = new ComponentName("web.browser", "web.browser.Browser");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(browserActivity);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(browserActivity, browser);
        home.findViewById(R.id.img_rateus).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=scratch.cardrupee"), next().getData());
    }

    @Test
    public void backOpensRateDialogWhoseCancelFinishes() {
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back is expected to show the dialog rather than finish the screen.
        assertFalse(home.isFinishing());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateDialogOpensStoreAndCloses() {
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_rateus).performClick();
        assertEquals(Uri.parse("market://details?id=scratch.cardrupee"), next().getData());
        // The rate button is expected to open the store and dismiss the dialog while the screen
        // stays open.
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }
}
