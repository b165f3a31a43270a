// Stand-in for core's ActivityRecreator steps, merged in one class: kind 3 tells the lifecycle watcher which
// activity token is being recreated, kind 4 unregisters the watcher afterwards.
package androidx.core.app;

import android.app.Application;

import androidx.core.app.ActivityRecreator.LifecycleCheckCallbacks;

public final class ActivityRecreatorStep implements Runnable {
    private final Object first;
    private final int kind;
    private final Object second;

    public ActivityRecreatorStep(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 3) ((LifecycleCheckCallbacks) first).currentlyRecreatingActivity = second;
        else ((Application) first).unregisterActivityLifecycleCallbacks((LifecycleCheckCallbacks) second);
    }
}
