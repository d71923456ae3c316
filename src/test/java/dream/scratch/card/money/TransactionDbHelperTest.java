/*
 * Exercises TransactionDbHelper directly: the day's count of stored rows, and the range of the
 * random scratch amount for each balance.
 */
package dream.scratch.card.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import dream.scratch.card.money.support.TransactionDbHelper;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransactionDbHelperTest {
    @Test
    public void todayCountsOnlyTodaysUnsharedRows() {
        TransactionDbHelper db = new TransactionDbHelper(RuntimeEnvironment.getApplication());
        // Of these rows only (5, 0) is expected to count, as the one from today that was left
        // unshared.
        db.insertTransaction(5, 0);
        db.insertTransaction(7, 1);
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add carries across month and year ends, so on the first of a month this gives
        // the last day of the month before.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        ContentValues row = new ContentValues();
        row.put("Amount", 9);
        row.put("_DATE", yesterday.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH is zero-based, so this row is dated like the helper's rows only if the
        // helper stores the same field.
        row.put("_MONTH", yesterday.get(Calendar.MONTH));
        row.put("_YEAR", yesterday.get(Calendar.YEAR));
        row.put("Shared", 0);
        db.getWritableDatabase().insert("_transaction", null, row);
        assertEquals(1, db.countTodayTransactions());
    }

    /** The amount is random, and 0 in a second that ends in 0: each range is checked over many rolls. */
    @Test
    public void scratchAmountStaysWithinTheRangeOfItsBalance() {
        // Pairs of a balance and the highest amount allowed for it: a balance of 1500 allows 0 to
        // 30, while 5000, 90000 and -1 allow only 0.
        int[][] highestByBalance = {{0, 50}, {999, 50}, {1500, 30}, {2500, 20}, {3500, 10}, {4200, 10}, {4700, 5},
                {5000, 0}, {90000, 0}, {-1, 0}};
        for (int[] range : highestByBalance) {
            for (int roll = 0; roll < 200; roll++) {
                int amount = TransactionDbHelper.rollScratchAmount(false, range[0]);
                assertTrue(range[0] + " gave " + amount, amount >= 0 && amount <= range[1]);
            }
        }
        for (int roll = 0; roll < 200; roll++) {
            // The bonus roll at a balance of 4700 may reach 29, where a plain roll stops at 5.
            int bonus = TransactionDbHelper.rollScratchAmount(true, 4700);
            assertTrue("bonus " + bonus, bonus >= 0 && bonus <= 29);
        }
    }
}
