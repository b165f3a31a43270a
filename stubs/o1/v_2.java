// Stand-in for Room's RoomTrackingLiveData under its shrunk name: the LiveData that createLiveData gives. While
// observed it computes its query on the database's scope (l.g(), context r) and posts the result; a write to
// one of its tables marks it invalidated (o) and computes it again.
package o1;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.functions.DbOperation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import storage.BaseDatabase;

public final class v_2 extends LiveData<Object> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final BaseDatabase l;
    public final CoroutineContext r = EmptyCoroutineContext.INSTANCE;
    /** invalidated */
    public final AtomicBoolean o = new AtomicBoolean(true);
    private final AtomicBoolean computing = new AtomicBoolean(false);
    private final AtomicBoolean registered = new AtomicBoolean(false);
    private final List<String> tables;
    private final DbOperation query;

    public v_2(BaseDatabase database, String[] tables, DbOperation query) {
        this.l = database;
        this.tables = Arrays.asList(tables);
        this.query = query;
    }

    @Override
    protected void onActive() {
        a6.z_2.l(l.g(), r, null, new w_2(this, null, 0), 2);
    }

    /** Told by the tracker, on the writer's thread, which tables a write changed. */
    public void onInvalidated(List<String> changed) {
        for (String table : changed)
            if (tables.contains(table)) {
                MAIN.post(() -> {
                    // The same as Room's invalidation runnable: mark, and refresh if observed.
                    if (o.compareAndSet(false, true) && mActiveCount > 0) a6.z_2.l(l.g(), r, null, new w_2(this, null, 0), 2);
                });
                return;
            }
    }

    /** Computes the value while it is invalidated, and posts the last one computed. */
    void refresh() {
        if (registered.compareAndSet(false, true)) l.getInvalidationTracker().subscribe(this);
        boolean computed;
        do {
            computed = false;
            if (computing.compareAndSet(false, true)) {
                try {
                    Object value = null;
                    while (o.compareAndSet(true, false)) {
                        computed = true;
                        value = a.a_2.z(l, true, false, query);
                    }
                    if (computed) postValue(value);
                } finally {
                    computing.set(false);
                }
            }
        } while (computed && o.get());
    }
}
