// Stand-in for Room's RoomDatabase: an Android SQLiteDatabase with its invalidation tracker, the executor that
// runs queries off the main thread and the coroutine scope built on it. run is what performBlocking does.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;

import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import androidx.sqlite.SQLiteConnection;

public abstract class RoomDatabase {
    public final SQLiteDatabase sqlite;
    private final InvalidationTracker tracker;
    private final CoroutineScope scope;

    /** tables: the tables that LiveData queries may observe. */
    protected RoomDatabase(SQLiteDatabase sqlite, Executor queryExecutor, String... tables) {
        this.sqlite = sqlite;
        this.tracker = new InvalidationTracker(this, tables);
        this.scope = CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(queryExecutor));
        // The triggers are installed as the object is built, whereas Room's RoomDatabase takes no
        // constructor arguments and opens nothing until init gets a DatabaseConfiguration.
        tracker.install(new SQLiteConnection(sqlite));
    }

    public InvalidationTracker getInvalidationTracker() {
        return tracker;
    }

    /** Where LiveData queries are computed. */
    public CoroutineScope getCoroutineScope() {
        return scope;
    }

    /**
     * Runs block on a connection. A write runs in a transaction; when it commits, the observers of
     * the tables it changed are told.
     */
    public Object run(boolean readOnly, boolean inTransaction, Function1 block) {
        SQLiteConnection connection = new SQLiteConnection(sqlite);
        if (readOnly && !inTransaction) return block.invoke(connection);
        Set<Integer> changed = null;
        Object result;
        sqlite.beginTransaction();
        try {
            result = block.invoke(connection);
            if (!readOnly) changed = tracker.changedTables(connection);
            sqlite.setTransactionSuccessful();
        } finally {
            sqlite.endTransaction();
        }
        if (changed != null && !changed.isEmpty()) tracker.notifyChanged(changed);
        return result;
    }
}
