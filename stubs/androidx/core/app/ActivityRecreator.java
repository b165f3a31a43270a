// Stand-in for core's ActivityRecreator: the main handler and the framework hooks it reaches by
// reflection below API 28. From API 28 an activity is recreated plainly, so the hooks stay null.
package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreator {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Field mainThreadField;
    public static Field tokenField;
    public static Method performStopActivity3ParamsMethod;
    public static Method performStopActivity2ParamsMethod;
    public static Method requestRelaunchActivityMethod;

    private ActivityRecreator() {
    }

    /** Watches the one activity being recreated, and forgets it once it is destroyed. */
    public static final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
        // mActivity: the activity; currentlyRecreatingActivity: the token of the activity being recreated
        public Object mActivity;
        public Object currentlyRecreatingActivity;

        public LifecycleCheckCallbacks(Activity activity) {
            mActivity = activity;
        }

        @Override public void onActivityCreated(Activity activity, Bundle state) {}

        /**
         * The library's callbacks note starts and, on pause, may queue the activity's stop; these
         * bodies do nothing.
         */
        @Override public void onActivityStarted(Activity activity) {}

        @Override public void onActivityResumed(Activity activity) {}

        @Override public void onActivityPaused(Activity activity) {}

        @Override public void onActivityStopped(Activity activity) {}

        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}

        @Override public void onActivityDestroyed(Activity activity) {
            if (activity == mActivity) mActivity = null;
        }
    }
}
