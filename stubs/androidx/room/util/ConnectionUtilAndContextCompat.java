// Stand-in for Room's SQLiteConnectionUtil and core's ContextCompat, merged in one class.
package androidx.room.util;

import android.content.Context;

import androidx.sqlite.SQLiteConnection;

public final class ConnectionUtilAndContextCompat {
    private ConnectionUtilAndContextCompat() {
    }

    /** Rows changed by the last write on the connection. */
    public static int getTotalChangedRows(SQLiteConnection connection) {
        // Reads the count that step last stored on the connection, where Room's helper runs SELECT
        // changes() on it.
        return connection.changes;
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
