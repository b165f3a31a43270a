// Stand-in for core's NotificationManagerCompat.SideChannelManager. The side channel served
// listeners of old Android versions; no such listener exists here, so its handler drops the tasks.
package d0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class z_2 {
    public final Context a;
    public final Handler b_3 = new Handler(Looper.getMainLooper());

    public z_2(Context context) {
        a = context;
    }
}
