/*
 * Checks what the application's start leaves behind: its latest toast and the push-notification
 * settings held in ba.
 */
package dream.scratch.card.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import c.c.ba;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startShowsToastAndSetsUpPushNotifications() {
        assertEquals("Y2kProblemsMy_Application", ShadowToast.getTextOfLatestToast());
        // When no builder was made, ba.i() gives one whose h_2 and f are true, so these checks
        // fail.
        ba.a_2 settings = ba.i();
        assertEquals(ba.h.Notification, settings.i);
        assertFalse(settings.h_2);
        assertFalse(settings.f);
    }
}
