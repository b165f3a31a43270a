/*
 * Common base for scheduler work items, storing a mutable submission time and blocking flag given
 * at construction.
 */
package app.dispatch;

public abstract class Task implements Runnable {
    public long submissionTime;
    public boolean blocking;

    public Task(long submissionTime, boolean blocking) {
        this.submissionTime = submissionTime;
        this.blocking = blocking;
    }
}
