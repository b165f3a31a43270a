// Stand-in for core's NotificationManagerCompat.NotifyTask: one notification for the side channel.
package d0;

import android.app.Notification;

public final class w_2 {
    public final String a;
    public final int b;
    public final Notification c;

    public w_2(String packageName, int id, Notification notification) {
        a = packageName;
        b = id;
        c = notification;
    }
}
