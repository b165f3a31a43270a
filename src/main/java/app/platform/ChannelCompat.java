/*
 * Builds the two export notification channels under fixed ids: progress at low importance, which
 * makes no sound, and results at default importance. configureProgressChannel then hides the badge
 * on the progress channel, and prepareChannel does nothing. Android keeps a channel's settings
 * under its id once the channel is created.
 */
package app.platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The export notification channels: "epub_progress" (quiet, no badge) and "epub_result".
 */
public final class ChannelCompat {
    private ChannelCompat() {
    }

    /** Nothing to ready before a channel is made; kept for the callers' call order. */
    public static void prepareChannel() {
    }

    public static NotificationChannel progressChannel(String name) {
        return new NotificationChannel("epub_progress", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void configureProgressChannel(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static NotificationChannel resultChannel(String name) {
        return new NotificationChannel("epub_result", name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
