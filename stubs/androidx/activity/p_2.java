// Stand-in for androidx.activity.FullyDrawnReporter under its shrunk name: a(reporter) reports the
// activity fully drawn once every reporter that held it back is done.
package androidx.activity;

import java.util.ArrayList;

public final class p_2 {
    public final ArrayList<Runnable> onReport = new ArrayList<>();
    public int reporters;
    public boolean reported;

    public static void a(p_2 reporter) {
        synchronized (reporter) {
            if (reporter.reported || reporter.reporters > 0) return;
            reporter.reported = true;
            for (Runnable callback : reporter.onReport) callback.run();
            reporter.onReport.clear();
        }
    }
}
