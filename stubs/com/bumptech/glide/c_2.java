// Stand-in for Room's SQLiteConnectionUtil and ContextCompat, merged under this Glide name.
package com.bumptech.glide;

import android.content.Context;

import w1.a_2;

public final class c_2 {
    private c_2() {
    }

    /** getTotalChangedRows: rows changed by the last write on the connection. */
    public static int i(a_2 connection) {
        return connection.changes;
    }

    /** checkSelfPermission. */
    public static int b(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
