// Stand-in for androidx.activity.FullyDrawnReporter: fullyDrawnReported(reporter) reports the
// activity fully drawn once every reporter that held it back is done.
package androidx.activity;

import java.util.ArrayList;

public final class FullyDrawnReporter {
    public final ArrayList<Runnable> onReport = new ArrayList<>();
    public int reporters;
    public boolean reported;

    public static void fullyDrawnReported(FullyDrawnReporter reporter) {
        synchronized (reporter) {
            if (reporter.reported || reporter.reporters > 0) return;
            reporter.reported = true;
            for (Runnable callback : reporter.onReport) callback.run();
            reporter.onReport.clear();
        }
    }
}
