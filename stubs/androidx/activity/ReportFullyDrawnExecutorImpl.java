// Stand-in for ComponentActivity.ReportFullyDrawnExecutorImpl: currentRunnable is the
// pending task that runs once on the next frame.
package androidx.activity;

public final class ReportFullyDrawnExecutorImpl {
    public Runnable currentRunnable;
}
