// Stand-in for androidx.sqlite's SQLiteStatement, on android.database.sqlite. Binds are
// 1-based and keep their types; columns are 0-based. A query opens its cursor when first read; any other
// statement runs when step() is called.
package androidx.sqlite;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteProgram;

import java.util.ArrayList;

/**
 * Only text, long, double and null binds exist here, with no bindBlob, bindInt, bindBoolean,
 * reset() or clearBindings(), all of which androidx.sqlite's SQLiteStatement has.
 */
public final class SQLiteStatement {
    private final SQLiteConnection connection;
    private final String sql;
    private final ArrayList<Object> args = new ArrayList<>();
    private Cursor cursor;

    SQLiteStatement(SQLiteConnection connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public void bindText(int index, String value) {
        bind(index, value);
    }

    public void bindLong(int index, long value) {
        bind(index, value);
    }

    public void bindDouble(int index, double value) {
        bind(index, value);
    }

    public void bindNull(int index) {
        bind(index, null);
    }

    private void bind(int index, Object value) {
        while (args.size() < index) args.add(null);
        args.set(index - 1, value);
    }

    private void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.size(); i++) {
            Object value = args.get(i);
            if (value == null) program.bindNull(i + 1);
            else if (value instanceof Long) program.bindLong(i + 1, (Long) value);
            else if (value instanceof Double) program.bindDouble(i + 1, (Double) value);
            else program.bindString(i + 1, (String) value);
        }
    }

    private Cursor cursor() {
        if (cursor == null)
            cursor = connection.db.rawQueryWithFactory((db, driver, table, query) -> {
                bindTo(query);
                return new SQLiteCursor(driver, table, query);
            }, sql, null, null);
        return cursor;
    }

    /** Moves to the next row of a query, or runs any other statement and returns false. */
    public boolean step() {
        if (DatabaseUtils.getSqlStatementType(sql) == DatabaseUtils.STATEMENT_SELECT) return cursor().moveToNext();
        try (android.database.sqlite.SQLiteStatement statement = connection.db.compileStatement(sql)) {
            bindTo(statement);
            connection.changes = statement.executeUpdateDelete();
        }
        return false;
    }

    public String getText(int column) {
        return cursor().getString(column);
    }

    public long getLong(int column) {
        return cursor().getLong(column);
    }

    public double getDouble(int column) {
        return cursor().getDouble(column);
    }

    public byte[] getBlob(int column) {
        return cursor().getBlob(column);
    }

    public boolean isNull(int column) {
        return cursor().isNull(column);
    }

    public int getColumnCount() {
        return cursor().getColumnCount();
    }

    public String getColumnName(int column) {
        return cursor().getColumnName(column);
    }

    public void close() {
        if (cursor != null) cursor.close();
    }
}
