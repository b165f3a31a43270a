// Stand-in for Room's SupportSQLiteConnection: a connection over an open database.
package sqlsupport;

import android.database.sqlite.SQLiteDatabase;

import sqldriver.Connection;

public final class WrappedConnection implements Connection {
    public final SQLiteDatabase db;

    public WrappedConnection(SQLiteDatabase db) {
        this.db = db;
    }
}
