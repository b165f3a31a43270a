/*
 * Sends coroutine blocks to the scheduler held by DefaultScheduler.INSTANCE through one shared
 * instance; dispatch and dispatchYield pass the same block and differ only in the last flag, and
 * limitedParallelism is capped at the scheduler's supported pool size.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.scheduling.CoroutineScheduler;

public final class IoDispatcher extends BaseDispatcher {
    /**
     * An single instance of {@link IoDispatcher}
     */
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        DefaultScheduler.INSTANCE.scheduler.dispatch(block, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        DefaultScheduler.INSTANCE.scheduler.dispatch(block, true, true);
    }

    @Override
    public final BaseDispatcher limitedParallelism(int parallelism) {
        // Invalid values are rejected here, before the comparison with the cap.
        LimitedDispatcherKt.checkParallelism(parallelism);
        // A limit at or above the scheduler's maximum pool size cannot restrict anything further,
        // so this dispatcher is returned itself; smaller limits are wrapped by the superclass.
        if (parallelism >= CoroutineScheduler.MAX_SUPPORTED_POOL_SIZE) return this;
        return super.limitedParallelism(parallelism);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
