/*
 * Sends both dispatch and dispatchYield to the scheduler field through
 * Scheduler.dispatchWithDefaults, passing 6 or 2 respectively; that field must be assigned before
 * any dispatch.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;

public abstract class SchedulerDispatcher extends ExecutorDispatcher {
    public Scheduler scheduler;

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        Scheduler.dispatchWithDefaults(scheduler, block, 6);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        Scheduler.dispatchWithDefaults(scheduler, block, 2);
    }
}
