// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.
package androidx.sqlite.db;

import android.database.sqlite.SQLiteDatabase;

public interface SupportSQLiteOpenHelper {
    /**
     * Here this returns SQLiteDatabase, while the library's getWritableDatabase returns
     * SupportSQLiteDatabase.
     */
    SQLiteDatabase getWritableDatabase();
}
