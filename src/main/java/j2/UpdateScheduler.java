/*
 * Starts and stops the periodic new-chapter check, keyed by one tag.
 */
package j2;

import android.content.Context;

import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the new-chapter check (NewChapterWorker) every 12 hours under the tag NewChapterWorker;
 * scheduling again replaces the check scheduled before.
 */
public final class UpdateScheduler {
    static final String TAG = "NewChapterWorker";

    private UpdateScheduler() {
    }

    public static void schedule(Context context) {
        WorkManager manager = WorkManager.getInstance(context);
        // Cancelling by tag first keeps at most one scheduled check; 12 hours is 43,200,000
        // milliseconds.
        manager.cancelAllWorkByTag(TAG);
        manager.enqueuePeriodicWork(NewChapterWorker.class, TimeUnit.HOURS.toMillis(12), TAG);
    }

    public static void cancel(Context context) {
        WorkManager.getInstance(context).cancelAllWorkByTag(TAG);
    }
}
