package sqlhelper;

import android.database.sqlite.SQLiteDatabase;

// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.
public interface OpenHelper {
    SQLiteDatabase getWritableDatabase();
}
