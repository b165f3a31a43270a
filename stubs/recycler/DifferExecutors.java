// Stand-in for the statics of androidx.recyclerview.widget.AsyncDifferConfig.Builder: the one
// background pool that all list differs share, created under LOCK by the first adapter.
package recycler;

import java.util.concurrent.ExecutorService;

public final class DifferExecutors {
    public static final Object LOCK = new Object();
    public static ExecutorService backgroundExecutor;
}
