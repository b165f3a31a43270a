// Stand-in for core's NotificationCompat.Builder, with the fields the code sets: e title, f text,
// g content intent, j sub-text, k/l/m progress max, value and indeterminate, n category, q
// visibility, s the notification (its icon), t silent.
package d0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;

public final class l_2 {
    public final Context context;
    public final String channelId;
    public final Notification s = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public CharSequence j;
    public int k;
    public int l;
    public boolean m;
    public String n;
    public int q;
    public boolean t;
    private final ArrayList<Notification.Action> actions = new ArrayList<>();

    public l_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        s.when = System.currentTimeMillis();
    }

    /** Texts are cut at 5120 characters. */
    public static CharSequence c(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /** Sets or clears a Notification flag, such as 2 (ongoing) or 8 (only alert once). */
    public void d(int flag, boolean on) {
        s.flags = on ? s.flags | flag : s.flags & ~flag;
    }

    public void a(CharSequence title, PendingIntent intent) {
        actions.add(new Notification.Action.Builder(null, title, intent).build());
    }

    public Notification b() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setSmallIcon(s.icon).setWhen(s.when).setContentTitle(e).setContentText(f)
                .setContentIntent(g).setSubText(j).setProgress(k, l, m).setCategory(n).setVisibility(q)
                .setOngoing((s.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((s.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        if (t && Build.VERSION.SDK_INT >= 31) builder.setSilent(true);
        for (Notification.Action action : actions) builder.addAction(action);
        return builder.build();
    }
}
