// Stand-in for two small executors of androidx.recyclerview's list differ, merged into one class
// by kind: kind 11 runs a task on the wrapped executor (the background pool), any other kind
// posts it to the main thread (the wrapped value is only the owner).
package androidx.recyclerview.widget;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class DifferExecutor implements Executor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final int kind;
    public final Object value;

    public DifferExecutor(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void execute(Runnable task) {
        if (kind == 11) ((Executor) value).execute(task);
        else MAIN.post(task);
    }
}
