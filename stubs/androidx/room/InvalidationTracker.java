// Stand-in for Room's InvalidationTracker. Triggers mark each observed table in room_table_modification_log
// when a write changes it; after a write the marks are read and cleared, and the LiveData queries on those
// tables run again.
package androidx.room;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import app.db.queries.QueryDispatcher;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class InvalidationTracker {
    private final RoomDatabase database;
    private final String[] tables;
    // Held weakly, as in Room: a LiveData that nothing observes any more may go.
    private final Set<RoomTrackingLiveData> observers = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    InvalidationTracker(RoomDatabase database, String[] tables) {
        this.database = database;
        this.tables = tables;
    }

    /**
     * Triggers are made here for every listed table at once, while Room makes them only for the
     * tables an observer watches.
     */
    void install(SQLiteConnection connection) {
        connection.db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log"
                + " (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        for (int id = 0; id < tables.length; id++) {
            connection.db.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES (?, 0)", new Object[]{id});
            for (String op : new String[]{"INSERT", "UPDATE", "DELETE"})
                connection.db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_"
                        + tables[id] + "_" + op + "` AFTER " + op + " ON `" + tables[id]
                        + "` BEGIN UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = " + id
                        + " AND invalidated = 0; END");
        }
    }

    /** Reads and clears the marks, inside the write's transaction; gives the ids of the changed tables. */
    @SuppressWarnings("unchecked")
    Set<Integer> changedTables(SQLiteConnection connection) {
        Set<Integer> ids;
        SQLiteStatement marked = connection.prepare("SELECT * FROM room_table_modification_log WHERE invalidated = 1");
        try {
            ids = (Set<Integer>) new QueryDispatcher(11).invoke(marked);
        } finally {
            marked.close();
        }
        if (!ids.isEmpty()) {
            SQLiteStatement clear = connection.prepare("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
            try {
                new QueryDispatcher(10).invoke(clear);
            } finally {
                clear.close();
            }
        }
        return ids;
    }

    void notifyChanged(Set<Integer> ids) {
        ArrayList<String> names = new ArrayList<>();
        for (int id : ids) names.add(tables[id]);
        ArrayList<RoomTrackingLiveData> targets;
        synchronized (observers) {
            targets = new ArrayList<>(observers);
        }
        for (RoomTrackingLiveData observer : targets) observer.onInvalidated(names);
    }

    public void subscribe(RoomTrackingLiveData observer) {
        observers.add(observer);
    }

    /** A LiveData of the query's result, computed off the main thread and again after each write to tables. */
    public RoomTrackingLiveData createLiveData(String[] tables, Function1 query) {
        // Names are matched exactly, case included, where Room compares table names lowercased.
        for (String table : tables)
            if (!Arrays.asList(this.tables).contains(table)) throw new IllegalArgumentException("There is no table with name " + table);
        return new RoomTrackingLiveData(database, tables, query);
    }
}
