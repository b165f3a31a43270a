/*
 * Checks the whole library for new chapters in the background, run by WorkManager through
 * UpdateScheduler. doWork reads the library rows and fetches each novel's chapter list from its
 * source, one novel at a time. It writes a novel back only when its count changed and collects the
 * names of novels that grew. notify then posts a single notification listing them. Both the read
 * and the writes go through performBlocking on the shared database instance.
 */
package j2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.Worker;

import app.data.EntityWriter;
import app.source.SourceRegistry;

import java.util.ArrayList;
import java.util.List;

import model.LibraryItem;

import org.garratec.garratec.MainActivity;
import org.garratec.garratec.R;
import org.garratec.garratec.database.GarratecDatabase;

/**
 * The new-chapter check: asks each library novel's source for its chapter list, stores the count
 * where it differs from lastKnownChapterCount, and posts one notification naming the novels that
 * have more chapters than before. A novel whose source fails keeps its count for the next run.
 */
public final class NewChapterWorker extends Worker {
    /**
     * Channel id for the notification; notify creates the channel on Android 8 and later.
     */
    static final String CHANNEL = "new_chapters";
    /**
     * A fixed id, so each new notification replaces the one posted before.
     */
    static final int NOTIFICATION_ID = 7;

    public NewChapterWorker(Context context) {
        super(context);
    }

    @Override
    public void doWork() {
        GarratecDatabase database = GarratecDatabase.getInstance();
        List<String> updated = new ArrayList<>();
        for (Object row : (List<?>) androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(database, true, false, new app.db.queries.QueryDispatcher(3))) {
            LibraryItem novel = (LibraryItem) row;
            int count;
            try {
                count = SourceRegistry.getSource(novel.sourceId).getChapters(novel).size();
            } catch (Exception e) {
                Log.w("NewChapterWorker", "No chapter list for " + novel.url, e);
                // Skipping leaves lastKnownChapterCount unchanged, so the next run compares
                // against the old count again.
                continue;
            }
            if (count == novel.lastKnownChapterCount) continue;
            // A lower count is still stored but does not notify. For example, 40 known and 43
            // fetched names the novel, while 43 known and 40 fetched just records 40.
            if (count > novel.lastKnownChapterCount) updated.add(novel.name);
            novel.lastKnownChapterCount = count;
            androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(database, false, true, new EntityWriter(novel, 0));
        }
        if (!updated.isEmpty()) notify(updated);
    }

    /**
     * The content text is the names joined with commas, such as "A, B", cut to the builder's
     * length limit; tapping the notification opens MainActivity.
     */
    private void notify(List<String> novels) {
        Context context = getApplicationContext();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        String title = context.getString(R.string.new_chapters);
        // Notification channels exist only from Android 8, so older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, title, NotificationManager.IMPORTANCE_DEFAULT));
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context, CHANNEL);
        builder.mNotification.icon = R.drawable.ic_new_chapters;
        builder.mContentTitle = title;
        builder.mContentText = androidx.core.app.NotificationCompat.Builder.limitCharSequenceLength(TextUtils.join(", ", novels));
        builder.mContentIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
