// Stand-in for kotlinx.coroutines' CoroutineDispatcher: runs blocks of work somewhere.
package app.dispatch;

import java.util.ArrayDeque;

import kotlin.coroutines.CoroutineContext;

public abstract class BaseDispatcher {
    public abstract void dispatch(CoroutineContext context, Runnable block);

    public void dispatchYield(CoroutineContext context, Runnable block) {
        dispatch(context, block);
    }

    /** A view of this dispatcher that runs at most the given number of blocks at once. */
    public BaseDispatcher limitedParallelism(int parallelism) {
        // Unlike kotlinx.coroutines, which throws IllegalArgumentException for a parallelism below
        // 1, this makes no check, so with 0 every block only queues and never runs.
        BaseDispatcher base = this;
        return new BaseDispatcher() {
            private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
            private int running;

            @Override
            public void dispatch(CoroutineContext context, Runnable block) {
                synchronized (queue) {
                    if (running >= parallelism) {
                        queue.add(block);
                        return;
                    }
                    running++;
                }
                base.dispatch(context, () -> drain(block));
            }

            private void drain(Runnable block) {
                while (block != null) {
                    block.run();
                    synchronized (queue) {
                        block = queue.poll();
                        if (block == null) running--;
                    }
                }
            }
        };
    }
}
