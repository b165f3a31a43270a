// Stand-in for ComponentActivity.ReportFullyDrawnExecutorImpl under its shrunk name: d is the
// pending task that runs once on the next frame.
package androidx.activity;

public final class m_2 {
    public Runnable d;
}
