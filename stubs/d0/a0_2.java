// Stand-in for core's NotificationManagerCompat: a is the context, b the system notification
// manager; f locks the shared side channel g, which is made on first use.
package d0;

import android.app.NotificationManager;
import android.content.Context;

public final class a0_2 {
    public static final Object f = new Object();
    public static z_2 g;
    public final Context a;
    public final NotificationManager b;

    public a0_2(Context context) {
        a = context;
        b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
