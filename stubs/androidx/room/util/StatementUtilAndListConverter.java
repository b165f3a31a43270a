// Stand-in for Room's SQLiteStatementUtil and the app's list type converter, merged in one class:
// getColumnIndexOrThrow finds a column by name, stringToList reads a list column.
// A list is stored as a JSON array of strings.
package androidx.room.util;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.SQLiteStatement;

public final class StatementUtilAndListConverter {
    private StatementUtilAndListConverter() {
    }

    /** The column's index, also under a `quoted` or table.prefixed name. */
    public static int getColumnIndexOrThrow(SQLiteStatement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            String column = statement.getColumnName(i);
            if (column.equals(name) || column.equals("`" + name + "`") || column.endsWith("." + name)) return i;
        }
        // The message leaves out the list of available columns that Room's own message adds.
        throw new IllegalArgumentException("Column '" + name + "' does not exist.");
    }

    /** A stored list column back to a list; NULL stays null. */
    public static List<String> stringToList(String stored) {
        if (stored == null) return null;
        try {
            JSONArray array = new JSONArray(stored);
            ArrayList<String> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
            return list;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a stored list: " + stored, e);
        }
    }

    /** The inverse of stringToList: the form a list column is written in. */
    public static String listToString(List<String> list) {
        return list == null ? null : new JSONArray(list).toString();
    }
}
