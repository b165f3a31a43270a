// Stand-in for androidx.sqlite's SQLiteConnection under its shrunk name: a connection on an Android
// SQLiteDatabase. U(sql) prepares a statement.
package w1;

import android.database.sqlite.SQLiteDatabase;

public final class a_2 {
    public final SQLiteDatabase db;
    /** Rows changed by the last write on this connection (changes()). */
    public int changes;

    public a_2(SQLiteDatabase db) {
        this.db = db;
    }

    public c_2 U(String sql) {
        return new c_2(this, sql);
    }
}
