/*
 * Shares run state between the export thread and whatever controls it. setState changes it under
 * the monitor and wakes waitWithStop, while the exporter polls throwIfStopped between steps. Any
 * state other than RET_RUNNING, RET_FULL included, counts as stopped.
 */
package app.epub.export;

/**
 * State a running export checks. */
public final class ExportController {

    static final int RET_RUNNING = 0;

    static final int RET_FULL = 1;

    static final int RET_STOPPED = 2;

    /**
     * volatile so throwIfStopped sees changes without taking the lock.
     */
    public volatile int state = RET_RUNNING;

    public volatile String message;

    /**
     * @throws ExportStoppedException if a stop was requested
     */
    public final void throwIfStopped() {
        if (state != RET_RUNNING) throw new ExportStoppedException();
    }

    /**
     * Sleeps for the given time, ending early once a stop is requested.
     */
    public final synchronized void waitWithStop(long time) {
        // The remaining time is recomputed from a fixed deadline after each wake, so a spurious
        // wakeup does not shorten the sleep.
        long until = System.currentTimeMillis() + time;
        while (state == RET_RUNNING && time > 0) {
            try {
                wait(time);
            } catch (InterruptedException error) {
                // Restores the interrupt flag and turns the interrupt into a stop.
                Thread.currentThread().interrupt();
                throw new ExportStoppedException();
            }
            time = until - System.currentTimeMillis();
        }
        throwIfStopped();
    }

    /** Sets a new state and message unless the export was already stopped. */
    public final void setState(String message, int newState) {
        synchronized (this) {
            // RET_STOPPED is final; later calls cannot replace it or its message.
            if (state == RET_STOPPED) return;
            state = newState;
            this.message = message;
            notifyAll();
        }
    }
}
