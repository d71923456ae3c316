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
        super(applicationContext, "earntoClick_db_3", null, 11); //name of db and current version of db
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
        int transDay = calendar.get(Calendar.DAY_OF_MONTH);
        int transMonth = calendar.get(Calendar.MONTH);
        int transYear = calendar.get(Calendar.YEAR);
        // Opens and closes the database for each insert. Returns the new row id, or -1 if SQLite
        // rejects the row.
        SQLiteDatabase sQLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Amount", scratchAmount);
        contentValues.put("_DATE", transDay);
        contentValues.put("_MONTH", transMonth);
        contentValues.put("_YEAR", transYear);
        // sharedStatus 0 rows are the ones countTodayTransactions counts toward the daily total.
        contentValues.put("Shared", sharedStatus);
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
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS userMaster");
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS _transaction");
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS userMaster(id INTEGER PRIMARY KEY AUTOINCREMENT,_Name TEXT)");
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS _transaction (id INTEGER PRIMARY KEY AUTOINCREMENT,_DATE INTEGER ,_MONTH INTEGER ,_YEAR INTEGER ,Shared INTEGER ,Amount INTEGER )");
    }

    /**
     * Returns 0 when the current second ends in 0, for example 30, or when balance is negative
     * or 5000 and above.
     */
    public static int rollScratchAmount(boolean isBonus, int balance) {
        int returnValue = 0;
        Random random = new Random();
        Date currentTime = Calendar.getInstance().getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        // SECOND runs 0 to 59, so about one call in ten falls in a zero-payout second.
        int seconds = calendar.get(Calendar.SECOND);

        if ((seconds % 10) != 0) { // generate random data unless the seconds end with 0

            // If reached the bonus area
            if (isBonus) {
                // nextInt(29) + 1 gives 1 to 29. Bonus takes priority over every balance range.
                returnValue = random.nextInt(29) + 1;
            }
            // If 0 - 1000
            else if (balance >= 0 && balance < 1000) {
                returnValue = random.nextInt(50) + 1;
            }
            // If balance >= 1000 && balance < 2000
            else if (balance >= 1000 && balance < 2000) {
                returnValue = random.nextInt(30) + 1;
            }
            // If balance >= 2000 && balance < 3000
            else if (balance >= 2000 && balance < 3000) {
                returnValue = random.nextInt(20) + 1;
            }
            // If balance >= 3000 && balance < 4000
            else if (balance >= 3000 && balance < 4000) {
                returnValue = random.nextInt(10) + 1;
            }
            // If balance >= 4000 && balance < 4500
            else if (balance >= 4000 && balance < 4500) {
                returnValue = random.nextInt(10) + 1;
            }
            // If balance >= 4500 && balance < 5000
            else if (balance >= 4500 && balance < 5000) {
                // Higher balances shrink the range. This one gives 1 to 5.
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
        int year = calendar.get(Calendar.YEAR);
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        // Values are ints from Calendar, so concatenating them into the query adds no quoting.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT  * FROM _transaction where _YEAR=" + year + "    and _DATE=" + date + "    and _MONTH=" + month + "    and Shared=0", null);
        int cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }
}
