// Stand-in for core's NotificationCompat, for its Builder, with the fields the code sets.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;

public final class NotificationCompat {
    private NotificationCompat() {
    }

    public static final class Builder {
        public final Context context;
        public final String channelId;
        public final Notification mNotification = new Notification();
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public PendingIntent mContentIntent;
        public CharSequence mSubText;
        public int mProgressMax;
        public int mProgress;
        public boolean mProgressIndeterminate;
        public String mCategory;
        public int mVisibility;
        public boolean mSilent;
        private final ArrayList<Notification.Action> actions = new ArrayList<>();

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            mNotification.when = System.currentTimeMillis();
        }

        /** Texts are cut at 5120 characters. */
        public static CharSequence limitCharSequenceLength(CharSequence text) {
            return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
        }

        /** Sets or clears a Notification flag, such as 2 (ongoing) or 8 (only alert once). */
        public void setFlag(int flag, boolean on) {
            mNotification.flags = on ? mNotification.flags | flag : mNotification.flags & ~flag;
        }

        public void addAction(CharSequence title, PendingIntent intent) {
            actions.add(new Notification.Action.Builder(null, title, intent).build());
        }

        public Notification build() {
            Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                    ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
            builder.setSmallIcon(mNotification.icon).setWhen(mNotification.when).setContentTitle(mContentTitle)
                    .setContentText(mContentText).setContentIntent(mContentIntent).setSubText(mSubText)
                    .setProgress(mProgressMax, mProgress, mProgressIndeterminate).setCategory(mCategory)
                    .setVisibility(mVisibility)
                    .setOngoing((mNotification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                    .setOnlyAlertOnce((mNotification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
            // Below API 31 mSilent has no effect here; the library's builder silences older
            // versions too.
            if (mSilent && Build.VERSION.SDK_INT >= 31) builder.setSilent(true);
            for (Notification.Action action : actions) builder.addAction(action);
            return builder.build();
        }
    }
}
