// Stand-in for androidx.work's WorkManager, plainly: periodic work is kept in the tables workspec
// and worktag (those of the real columns that are used) of a database of its own, and runs on one
// background thread at its interval while the process lives; work still enqueued (state 0) starts
// again when a new process first asks for the manager. Work is found and cancelled by tag with the
// app's bundled queries: QueryDispatcher selector 16 (its tag fixed to the one the app uses) and
// WorkDatabaseQuery op 23.
package androidx.work;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.core.WorkDatabaseQuery;
import app.db.queries.QueryDispatcher;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class WorkManager {
    /**
     * One daemon thread runs all work, so a long run delays the rest; the library runs workers on
     * a pool and keeps them scheduled after the process dies.
     */
    private static final ScheduledExecutorService RUNNER = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "work");
        thread.setDaemon(true);
        return thread;
    });
    private static WorkManager instance;

    private final Context context;
    private final androidx.sqlite.SQLiteConnection connection;
    private final HashMap<String, ScheduledFuture<?>> scheduled = new HashMap<>();

    private WorkManager(Context context) {
        this.context = context;
        SQLiteDatabase db = context.openOrCreateDatabase("androidx.work.workdb", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS workspec (id TEXT NOT NULL PRIMARY KEY, state INTEGER NOT NULL,"
                + " worker_class_name TEXT NOT NULL, interval_duration INTEGER NOT NULL,"
                + " stop_reason INTEGER NOT NULL DEFAULT -256)");
        db.execSQL("CREATE TABLE IF NOT EXISTS worktag (tag TEXT NOT NULL, work_spec_id TEXT NOT NULL,"
                + " PRIMARY KEY(tag, work_spec_id))");
        connection = new androidx.sqlite.SQLiteConnection(db);
        try (Cursor rows = db.rawQuery("SELECT id, worker_class_name, interval_duration FROM workspec WHERE state=0", null)) {
            while (rows.moveToNext()) start(rows.getString(0), rows.getString(1), rows.getLong(2));
        }
    }

    public static synchronized WorkManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) instance = new WorkManager(app);
        return instance;
    }

    /** Enqueues worker to run every intervalMillis, the first time one interval from now. */
    public synchronized void enqueuePeriodicWork(Class<? extends Worker> worker, long intervalMillis, String tag) {
        String id = UUID.randomUUID().toString();
        connection.db.execSQL("INSERT INTO workspec (id, state, worker_class_name, interval_duration) VALUES (?, 0, ?, ?)",
                new Object[]{id, worker.getName(), intervalMillis});
        connection.db.execSQL("INSERT INTO worktag (tag, work_spec_id) VALUES (?, ?)", new Object[]{tag, id});
        start(id, worker.getName(), intervalMillis);
    }

    /** Cancels the unfinished work carrying the tag. */
    public synchronized void cancelAllWorkByTag(String tag) {
        for (Object id : (List<?>) new QueryDispatcher(16).invoke(connection)) {
            new WorkDatabaseQuery((String) id, 23).invoke(connection);
            ScheduledFuture<?> future = scheduled.remove(id);
            if (future != null) future.cancel(false);
        }
    }

    private void start(String id, String workerClass, long intervalMillis) {
        // The first run comes one full interval after start, also in each new process, with no
        // flex window, constraints or backoff, unlike the library.
        scheduled.put(id, RUNNER.scheduleAtFixedRate(() -> run(workerClass), intervalMillis, intervalMillis,
                TimeUnit.MILLISECONDS));
    }

    // A failed run is logged; the next ones stay scheduled.
    private void run(String workerClass) {
        try {
            ((Worker) Class.forName(workerClass).getConstructor(Context.class).newInstance(context)).doWork();
        } catch (Exception e) {
            Log.w("WorkManager", "Work " + workerClass + " failed", e);
        }
    }
}
