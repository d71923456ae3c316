package dream.scratch.card.money.support;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * Owns the userMaster and _transaction tables. Bumping the version below runs onUpgrade, which
 * wipes both tables.
 */
public class TransactionDbHelper extends SQLiteOpenHelper {
    public TransactionDbHelper(Context applicationContext) {
        // Version 11: raising this number drops all stored names and transactions on the next
        // open.
        super(applicationContext, "earntoClick_db_3", (SQLiteDatabase.CursorFactory) null, 11); //name of db and current version of db
    }

    /**
     * scratchAmount -> new scratch card amount
     */
    public long insertTransaction(int scratchAmount, int sharedStatus) {
        // Stores day of month, zero-based month and year in separate columns. For example, 5 March
        // 2024 is stored as 5, 2, 2024.
        Date currentTime = Calendar.getInstance().getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        int transDay = calendar.get(5);
        int transMonth = calendar.get(2);
        int transYear = calendar.get(1);
        // Opens and closes the database for each insert. Returns the new row id, or -1 if SQLite
        // rejects the row.
        SQLiteDatabase sQLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Amount", Integer.valueOf(scratchAmount));
        contentValues.put("_DATE", Integer.valueOf(transDay));
        contentValues.put("_MONTH", Integer.valueOf(transMonth));
        contentValues.put("_YEAR", Integer.valueOf(transYear));
        // sharedStatus 0 rows are the ones countTodayTransactions counts toward the daily total.
        contentValues.put("Shared", Integer.valueOf(sharedStatus));
        long value = sQLiteDatabase.insert("_transaction", null, contentValues);
        sQLiteDatabase.close();
        return value;
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS userMaster(id INTEGER PRIMARY KEY AUTOINCREMENT,_Name TEXT)");
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS _transaction (id INTEGER PRIMARY KEY AUTOINCREMENT,_DATE INTEGER ,_MONTH INTEGER ,_YEAR INTEGER ,Shared INTEGER ,Amount INTEGER )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS userMaster");
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS _transaction");
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS userMaster(id INTEGER PRIMARY KEY AUTOINCREMENT,_Name TEXT)");
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS _transaction (id INTEGER PRIMARY KEY AUTOINCREMENT,_DATE INTEGER ,_MONTH INTEGER ,_YEAR INTEGER ,Shared INTEGER ,Amount INTEGER )");
    }

    /**
     * Returns 0 when the current second ends in 0, for example 30, or when clickCount is negative
     * or 5000 and above.
     */
    public static int rollScratchAmount(boolean isBonus, int clickCount) {
        int returnValue = 0;
        Random random = new Random();
        Date currentTime = Calendar.getInstance().getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        // Calendar field 13 is SECOND (0 to 59), so about one call in ten falls in a zero-payout
        // second.
        int seconds = calendar.get(13);

        if ((seconds % 10) != 0) { // generate random data unless the seconds end with 0

            // If reached the bonus area
            if (isBonus) {
                // nextInt(29) + 1 gives 1 to 29. Bonus takes priority over every clickCount range.
                returnValue = random.nextInt(29) + 1;
            }
            // If 0 - 1000
            else if (clickCount >= 0 && clickCount < 1000) {
                returnValue = random.nextInt(50) + 1;
            }
            // If clickCount >= 1000 && clickCount < 2000
            else if (clickCount >= 1000 && clickCount < 2000) {
                returnValue = random.nextInt(30) + 1;
            }
            // If clickCount >= 2000 && clickCount < 3000
            else if (clickCount >= 2000 && clickCount < 3000) {
                returnValue = random.nextInt(20) + 1;
            }
            // If clickCount >= 3000 && clickCount < 4000
            else if (clickCount >= 3000 && clickCount < 4000) {
                returnValue = random.nextInt(10) + 1;
            }
            // If clickCount >= 4000 && clickCount < 4500
            else if (clickCount >= 4000 && clickCount < 4500) {
                returnValue = random.nextInt(10) + 1;
            }
            // If clickCount >= 4500 && clickCount < 5000
            else if (clickCount >= 4500 && clickCount < 5000) {
                // Higher click counts shrink the range. This one gives 1 to 5.
                returnValue = random.nextInt(5) + 1;
            }
        }
        return returnValue;
    }

    /**
     * Counts only today's rows with Shared=0. Day and zero-based month must match the encoding in
     * insertTransaction.
     */
    public int countTodayTransactions() {
        Date currentTime = Calendar.getInstance().getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        int year = calendar.get(1);
        int date = calendar.get(5);
        int month = calendar.get(2);
        // Values are ints from Calendar, so concatenating them into the query adds no quoting.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT  * FROM _transaction where _YEAR=" + year + "    and _DATE=" + date + "    and _MONTH=" + month + "    and Shared=0", null);
        int cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }
}
