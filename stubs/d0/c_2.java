// Stand-in for core's ActivityRecreator.LifecycleCheckCallbacks: watches the one activity being
// recreated, and forgets it once it is destroyed.
package d0;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class c_2 implements Application.ActivityLifecycleCallbacks {
    // a: the activity, b: the token of the activity being recreated
    public Object a;
    public Object b;

    public c_2(Activity activity) {
        a = activity;
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) {}

    @Override public void onActivityStarted(Activity activity) {}

    @Override public void onActivityResumed(Activity activity) {}

    @Override public void onActivityPaused(Activity activity) {}

    @Override public void onActivityStopped(Activity activity) {}

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}

    @Override public void onActivityDestroyed(Activity activity) {
        if (activity == a) a = null;
    }
}
