// Stand-in for kotlinx.coroutines' CoroutineScheduler: a thread pool that runs dispatched blocks as tasks.
package app.dispatch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Scheduler {
    private final ExecutorService pool = Executors.newCachedThreadPool(block -> {
        Thread thread = new Thread(block, "scheduler-worker");
        thread.setDaemon(true);
        return thread;
    });

    /** Each block runs as a task on the pool, which grows as blocking tasks hold their threads. */
    public void dispatch(Runnable block, boolean blocking, boolean fair) {
        // fair is ignored here; CoroutineScheduler uses it when queueing a task on the calling
        // worker.
        pool.execute(block instanceof Task ? block : new RunnableTask(block, System.nanoTime(), blocking));
    }

    /** The call with default arguments: bit 2 of the mask leaves blocking false, bit 4 leaves fair false. */
    public static void dispatchWithDefaults(Scheduler scheduler, Runnable block, int mask) {
        scheduler.dispatch(block, false, (mask & 4) == 0);
    }
}
