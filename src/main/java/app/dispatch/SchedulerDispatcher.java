package app.dispatch;

import app.db.queries.ExecutorDispatcher;

import coroutine.ExecutionContext;

/**
 * Both overrides are final and route to the scheduler field, differing only in the last argument
 * passed.
 */
public abstract class SchedulerDispatcher extends ExecutorDispatcher {
    public Scheduler scheduler;

    @Override
    public final void dispatch(ExecutionContext context, Runnable block) {
        Scheduler.dispatchWithDefaults(scheduler, block, 6);
    }

    @Override
    public final void dispatchYield(ExecutionContext context, Runnable block) {
        Scheduler.dispatchWithDefaults(scheduler, block, 2);
    }
}
