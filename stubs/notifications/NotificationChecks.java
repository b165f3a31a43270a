package notifications;

import android.app.NotificationManager;

// Stand-in for core's NotificationManagerCompat.areNotificationsEnabled.
public final class NotificationChecks {
    private NotificationChecks() {
    }

    public static boolean areNotificationsEnabled(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }
}
