/*
 * A map from job id to last seen status makes each job's end announced once. onCreate seeds it and
 * registers the listener, and onDestroy removes the listener. Each export() pass snapshots the
 * jobs, then either refreshes the progress notification or, with no job active, leaves the
 * foreground and stops.
 */
package org.garratec.garratec.export;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import app.callbacks.DispatchRunnable;
import app.core.ExportNotifier;
import app.epub.export.DownloadStatus;
import app.epub.export.ExportJob;
import app.epub.export.ExportManager;
import app.util.AppUtils;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the app in the foreground while exports are queued or running. The export manager runs
 * export() after each change of its jobs: it updates the progress notification, announces each
 * job that ends (a COMPLETED one opens its file) and stops the service once no job is active.
 */
public final class ExportService extends Service {
    public static final int PROGRESS_ID = 7000;

    public ExportManager manager;
    public ExportNotifier notifier;
    public DispatchRunnable listener;
    /** Each job's status when last seen, so that an end is announced once. */
    public final HashMap<String, DownloadStatus> seen = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        manager = ExportManager.getInstance(this);
        notifier = new ExportNotifier(this);
        // Seeding with the current statuses means jobs that had already ended before the service
        // started are not announced.
        for (ExportJob job : manager.jobs) seen.put(job.id, job.status);
        listener = new DispatchRunnable(13, this);
        manager.listeners.add(listener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start through startForegroundService must reach startForeground.
        startForeground(PROGRESS_ID, notifier.buildProgressNotification(new ArrayList<>(manager.jobs)));
        // If no job is active, export() stops the service at once; startForeground has already
        // been reached.
        export();
        return START_NOT_STICKY;
    }

    public void export() {
        ArrayList<ExportJob> jobs = new ArrayList<>(manager.jobs);
        boolean active = false;
        for (ExportJob job : jobs) {
            active |= job.isActive();
            DownloadStatus before = seen.put(job.id, job.status);
            // A pause is the user's own doing or waits for them; it is not announced.
            if (before != null && before != job.status && !job.isActive() && job.status != DownloadStatus.PAUSED)
                notifier.notifySafely((job.id.hashCode() & 0xffff) + 7100, result(job));
        }
        if (active) {
            notifier.notifySafely(PROGRESS_ID, notifier.buildProgressNotification(jobs));
        } else {
            stopForeground(true);
            stopSelf();
        }
    }

    private Notification result(ExportJob job) {
        boolean done = job.status == DownloadStatus.COMPLETED;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "epub_result");
        builder.mNotification.icon = done ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_notify_error;
        builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(job.novel.name);
        builder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(job.status == DownloadStatus.FAILED && job.message != null
                ? job.message : AppUtils.getStatusText(this, job));
        // Tapping a completed result views the EPUB with read permission granted; other results
        // use the notifier's downloads intent.
        builder.mContentIntent = done ? notifier.createActivityIntent(job, "open", new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse(job.outputUri), "application/epub+zip")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)) : notifier.createDownloadsPendingIntent();
        Notification notification = builder.build();
        // FLAG_AUTO_CANCEL dismisses the notification when it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        return notification;
    }

    @Override
    public void onDestroy() {
        // Without this, the manager would keep calling export() on a destroyed service.
        manager.listeners.remove(listener);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
