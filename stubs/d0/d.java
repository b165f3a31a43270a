// Stand-in for core's ActivityRecreator: the main handler and the framework hooks it reaches by
// reflection below API 28. From API 28 an activity is recreated plainly, so the hooks stay null.
package d0;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class d {
    public static final Handler g = new Handler(Looper.getMainLooper());
    public static Field b;
    public static Field c;
    public static Method d;
    public static Method e;
    public static Method f;

    private d() {
    }
}
