// Stand-in for core's NotificationManagerCompat with its NotifyTask and SideChannelManager; sLock locks
// the shared side channel sSideChannelManager, which is made on first use.
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class NotificationManagerCompat {
    public static final Object sLock = new Object();
    public static SideChannelManager sSideChannelManager;
    public final Context mContext;
    public final NotificationManager mNotificationManager;

    public NotificationManagerCompat(Context context) {
        mContext = context;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public boolean areNotificationsEnabled() {
        return mNotificationManager.areNotificationsEnabled();
    }

    /** One notification for the side channel. */
    public static final class NotifyTask {
        public final String packageName;
        public final int id;
        public final Notification notif;

        public NotifyTask(String packageName, int id, Notification notification) {
            this.packageName = packageName;
            this.id = id;
            notif = notification;
        }
    }

    /**
     * The side channel served listeners of old Android versions; no such listener exists here, so its handler
     * drops the tasks.
     */
    public static final class SideChannelManager {
        public final Context mContext;
        /**
         * This runs on the main looper here; the library's side channel handler runs on its own
         * background thread.
         */
        public final Handler mHandler = new Handler(Looper.getMainLooper());

        public SideChannelManager(Context context) {
            mContext = context;
        }
    }
}
