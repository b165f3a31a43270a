/*
 * Wraps a plain Runnable as a Task, so the block carries its submission time and blocking flag,
 * and run only delegates to the block.
 */
package app.dispatch;

import kotlinx.coroutines.DebugStringsKt;

public final class RunnableTask extends Task {
    public final Runnable block;

    public RunnableTask(Runnable block, long submissionTime, boolean blocking) {
        super(submissionTime, blocking);
        this.block = block;
    }

    @Override
    public final void run() {
        block.run();
    }

    @Override
    public final String toString() {
        // Produces text such as Task[Foo@<hex identity>, 100, Blocking], naming the block's class,
        // its submission time and its blocking mode.
        return "Task[" + block.getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(block) + ", " +
                submissionTime + ", " + (blocking ? "Blocking" : "Non-blocking") + ']';
    }
}
