// Stand-in for the statics of androidx.recyclerview.widget.AsyncDifferConfig.Builder: the one
// background pool that all list differs share, created under LOCK by the first adapter.
package androidx.recyclerview.widget;

import java.util.concurrent.ExecutorService;

public final class AsyncDifferConfig {
    public static final class Builder {
        public static final Object LOCK = new Object();
        public static ExecutorService backgroundExecutor;
    }
}
