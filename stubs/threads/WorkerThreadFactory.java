package threads;

import java.util.concurrent.ThreadFactory;

// Stand-in for a library thread factory.
public final class WorkerThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
