// Stand-in for androidx.sqlite's SQLiteConnection: a connection on an Android SQLiteDatabase.
package androidx.sqlite;

import android.database.sqlite.SQLiteDatabase;

/**
 * A class here, with a public changes field and no close(), where androidx.sqlite's
 * SQLiteConnection is an interface.
 */
public class SQLiteConnection {
    public final SQLiteDatabase db;
    /** Rows changed by the last write on this connection (changes()). */
    public int changes;

    public SQLiteConnection(SQLiteDatabase db) {
        this.db = db;
    }

    public SQLiteStatement prepare(String sql) {
        return new SQLiteStatement(this, sql);
    }
}
