/*
 * Types a name into MainActivity and clicks its go button, then checks the toast, the userMaster
 * table and the next screen started.
 */
package dream.scratch.card.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import scratch.cardrupee.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private long names() {
        // Reads through the activity's own dbHelper, so the count sees what the click wrote.
        return DatabaseUtils.queryNumEntries(main.dbHelper.getReadableDatabase(), "userMaster");
    }

    private void submit(String name) {
        ((EditText) main.findViewById(R.id.editText1)).setText(name);
        main.findViewById(R.id.btnGo).performClick();
    }

    @Test
    public void blankNameShowsToastAndStoresNothing() {
        // A name of only spaces is expected to count as blank, so the name is trimmed before the
        // check.
        submit("   ");
        assertEquals("\u0915\u0943\u092a\u092f\u093e \u0906\u092a\u0915\u093e \u0928\u093e\u092e \u0932\u093f\u0916\u0947, \u0914\u0930 \u092b\u093f\u0930 \u0906\u0917\u0947 \u092c\u0922\u0947\u0902.",
                ShadowToast.getTextOfLatestToast());
        assertEquals(0, names());
        // null here means no screen was started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void nameIsStoredAndUserInterfaceStarts() {
        submit(" Asha ");
        // The surrounding spaces are expected to be stripped before the row is stored.
        assertEquals("Asha", DatabaseUtils.stringForQuery(main.dbHelper.getReadableDatabase(), "SELECT _Name FROM userMaster", null));
        assertEquals(1, names());
        assertEquals(UserInterface.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
