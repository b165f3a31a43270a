// Stand-in for Room's SupportSQLiteConnection: a connection over an open database.
package androidx.room.driver;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.SQLiteConnection;

public final class SupportSQLiteConnection extends SQLiteConnection {
    /**
     * Takes Android's SQLiteDatabase, where Room's SupportSQLiteConnection wraps a
     * SupportSQLiteDatabase.
     */
    public SupportSQLiteConnection(SQLiteDatabase db) {
        super(db);
    }
}
