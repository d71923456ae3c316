/*
 * Runs the UserInterface scratch screen under Robolectric against rows written through
 * TransactionDbHelper, scratching cards with synthetic touch swipes and clicking its buttons. Each
 * test checks the screen's texts and the newest _transaction row, read back through the same
 * helper. The verification tests serve files from a local HTTP server, or run with none, and poll
 * the main looper until the expected toast appears.
 */
package dream.scratch.card.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import dream.scratch.card.money.support.TransactionDbHelper;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import scratch.cardrupee.R;

@RunWith(RobolectricTestRunner.class)
public class UserInterfaceTest {
    /**
     * Built on the same application context as the screen, so rows inserted here are present when
     * it starts, and rows it writes can be read back here.
     */
    private final TransactionDbHelper db = new TransactionDbHelper(RuntimeEnvironment.getApplication());

    private static UserInterface start() {
        return Robolectric.buildActivity(UserInterface.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View lastCard(UserInterface ui) {
        LinearLayout cards = ui.findViewById(R.id.lenTxt);
        return cards.getChildAt(cards.getChildCount() - 1);
    }

    /** Swipes a finger across the card, row after row, as a user scratching it. */
    private static void scratch(View card) {
        // The swipes are placed in the card's own coordinates, so a card that has no size yet
        // could not be scratched.
        assertTrue(card.getWidth() > 0 && card.getHeight() > 0);
        long now = SystemClock.uptimeMillis();
        // Rows 1, 3, 5, 7 and 9 put the swipes at 10%, 30%, 50%, 70% and 90% of the height. The
        // scratch view's brush is a quarter of the height wide, so each swipe marks two of its ten
        // grid rows. The whole grid is then marked and the scratched fraction reaches 1.
        for (int row = 1; row < 10; row += 2) {
            float y = card.getHeight() * row / 10f;
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, card.getWidth(), y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, card.getWidth(), y, 0));
        }
    }

    /** Amount and Shared of the newest _transaction row, and the number of rows. */
    private int[] lastRow() {
        try (Cursor cursor = db.getReadableDatabase().rawQuery("SELECT Amount, Shared FROM _transaction ORDER BY id DESC", null)) {
            // Callers need at least one row, since reading from an empty cursor throws.
            cursor.moveToFirst();
            return new int[]{cursor.getInt(0), cursor.getInt(1), cursor.getCount()};
        }
    }

    @Test
    public void screenShowsBalanceCouponsLeftAndACard() {
        db.insertTransaction(5, 0);
        db.insertTransaction(10, 0);
        db.insertTransaction(3, 1);
        UserInterface ui = start();
        // The balance is the sum of all three amounts, 5 + 10 + 3 = 18, with the shared row
        // included.
        assertEquals("\u20b9. 18", text(ui, R.id.txtBalance));
        // Only the two unshared rows are expected to use up coupons, in line with
        // countTodayTransactions.
        assertTrue(text(ui, R.id.txtDayremaining).endsWith("... 8"));
        String earned = text(ui, R.id.txtearnRs);
        // The amount is random, so either text is accepted.
        assertTrue(earned, earned.equals("Better Luck Next time") || earned.equals("\u20b9 " + ui.earnedAmount));
        assertEquals(1, ((LinearLayout) ui.findViewById(R.id.lenTxt)).getChildCount());
        assertTrue(ui.interstitialAd.isLoaded());
    }

    @Test
    public void scratchingACardStoresItsAmountAndHidesIt() {
        UserInterface ui = start();
        View card = lastCard(ui);
        scratch(card);
        assertEquals(View.GONE, card.getVisibility());
        int[] row = lastRow();
        assertEquals(ui.earnedAmount, row[0]);
        assertEquals(0, row[1]);
        assertEquals(1, row[2]);
        // Once btnGet is clicked, the balance is expected to show the stored amount.
        ui.findViewById(R.id.btnGet).performClick();
        assertEquals("\u20b9. " + row[0], text(ui, R.id.txtBalance));
    }

    @Test
    public void withNoCouponsLeftScratchingShowsLimitOverAndStoresNothing() {
        // basePoints unshared rows use up every coupon of the day before the screen starts.
        for (int i = 0; i < UserInterface.basePoints; i++) {
            db.insertTransaction(1, 0);
        }
        UserInterface ui = start();
        View card = lastCard(ui);
        scratch(card);
        assertEquals("Limit Over", text(ui, R.id.txtearnRs));
        assertEquals(View.GONE, card.getVisibility());
        // The row count is unchanged, so the scratch stored nothing.
        assertEquals(UserInterface.basePoints, lastRow()[2]);
    }

    @Test
    public void onceAllowanceIsReachedAScratchUsesUpAShare() {
        for (int i = 0; i < UserInterface.basePoints - 1; i++) {
            db.insertTransaction(1, 0);
        }
        UserInterface ui = start();
        // Set directly, as if one share had been confirmed.
        ui.sharedCount = 1;
        scratch(lastCard(ui));
        // The new row is expected to be marked Shared and to use up that share.
        assertEquals(1, lastRow()[1]);
        assertEquals(0, ui.sharedCount);
    }

    @Test
    public void everyThirdGetClickGoesThroughTheInterstitial() {
        UserInterface ui = start();
        LinearLayout cards = ui.findViewById(R.id.lenTxt);
        for (int click = 1; click <= 3; click++) {
            ui.findViewById(R.id.btnGet).performClick();
            assertEquals(click + 1, cards.getChildCount());
        }
        // The counter is expected to be back at 0 after the third click, with the ad shown and
        // then loaded again.
        assertEquals(0, ui.clickCount);
        assertTrue("reloaded after closing", ui.interstitialAd.isLoaded());
    }

    @Test
    public void confirmedShareAddsACoupon() {
        UserInterface ui = start();
        ui.findViewById(R.id.btnShare).performClick();
        ShadowActivity.IntentForResult share = shadowOf(ui).getNextStartedActivityForResult();
        // The share is started for a result under request code 1; receiveResult hands RESULT_OK
        // back to onActivityResult.
        assertEquals(1, share.requestCode);
        shadowOf(ui).receiveResult(share.intent, Activity.RESULT_OK, null);
        assertEquals(1, ui.sharedCount);
        assertTrue(text(ui, R.id.txtDayremaining).endsWith("... 11"));

        // Any other request code is expected to leave sharedCount as it is and to show a toast
        // instead.
        ui.onActivityResult(2, Activity.RESULT_OK, null);
        assertEquals("\u092a\u094d\u0932\u093f\u091c \u0936\u0947\u0905\u0930 \u0915\u093f\u091c\u093f\u090f", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ui.sharedCount);
    }

    @Test
    public void redeemOpensFromTheScratchScreen() {
        UserInterface ui = start();
        ui.findViewById(R.id.btnReedom).performClick();
        assertEquals(redeem.class.getName(), shadowOf(ui).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the screen and waits for Volley's threads until the latest toast starts as expected. */
    private static String verificationToast(String expectedStart) throws InterruptedException {
        start();
        // Polls for up to 100 × 100 ms, about 10 seconds; idling the main looper runs the
        // responses Volley posts to it. If nothing matches, the latest toast is returned anyway,
        // so the failing assertion shows it.
        for (int i = 0; i < 100 && !ShadowToast.getTextOfLatestToast().startsWith(expectedStart); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void verificationShowsTheAppServersText() throws Exception {
        // The path is relative to the working directory, and request paths map straight onto files
        // under it.
        File site = new File("stubs/app-server");
        // Port 80 is the default for http, so a URL that names no port reaches this server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(new File(site, exchange.getRequestURI().getPath()).toPath());
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String text = new String(Files.readAllBytes(new File(site, "verify.txt").toPath()));
            // The toast must equal the file's whole content.
            assertEquals(text, verificationToast(text));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void verificationFailureShowsToast() throws Exception {
        // No server is listening here, so the request is expected to fail.
        assertTrue(verificationToast("Verification failed: ").startsWith("Verification failed: "));
    }
}
