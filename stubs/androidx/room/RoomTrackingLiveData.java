// Stand-in for Room's RoomTrackingLiveData: the LiveData that createLiveData gives. While observed it computes
// its query on the database's coroutine scope and posts the result; a write to one of its tables marks it
// invalidated and computes it again.
package androidx.room;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RoomTrackingLiveData extends LiveData<Object> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final RoomDatabase database;
    public final CoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
    public final AtomicBoolean invalidated = new AtomicBoolean(true);
    private final AtomicBoolean computing = new AtomicBoolean(false);
    private final AtomicBoolean registered = new AtomicBoolean(false);
    private final List<String> tables;
    private final Function1 query;

    public RoomTrackingLiveData(RoomDatabase database, String[] tables, Function1 query) {
        this.database = database;
        this.tables = Arrays.asList(tables);
        this.query = query;
    }

    @Override
    protected void onActive() {
        BuildersKt.launch(database.getCoroutineScope(), coroutineContext, CoroutineStart.DEFAULT, new RoomTrackingLiveDataRefresh(this, null, 0));
    }

    /** Told by the tracker, on the writer's thread, which tables a write changed. */
    public void onInvalidated(List<String> changed) {
        for (String table : changed)
            if (tables.contains(table)) {
                MAIN.post(() -> {
                    // The same as Room's invalidation runnable: mark, and refresh if observed.
                    if (invalidated.compareAndSet(false, true) && mActiveCount > 0) BuildersKt.launch(database.getCoroutineScope(), coroutineContext, CoroutineStart.DEFAULT, new RoomTrackingLiveDataRefresh(this, null, 0));
                });
                return;
            }
    }

    /** Computes the value while it is invalidated, and posts the last one computed. */
    void refresh() {
        if (registered.compareAndSet(false, true)) database.getInvalidationTracker().subscribe(this);
        boolean computed;
        do {
            computed = false;
            if (computing.compareAndSet(false, true)) {
                try {
                    Object value = null;
                    while (invalidated.compareAndSet(true, false)) {
                        computed = true;
                        value = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(database, true, false, query);
                    }
                    if (computed) postValue(value);
                } finally {
                    computing.set(false);
                }
            }
        } while (computed && invalidated.get());
    }
}
