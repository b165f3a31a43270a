// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.
package sqlhelper;

import android.database.sqlite.SQLiteDatabase;

public interface OpenHelper {
    SQLiteDatabase getWritableDatabase();
}
