// Stand-in for Material's SideSheetBehavior.StateSettlingTracker: keeps a sheet settling towards a
// state, one posted step at a time (DispatchRunnable kind 17 is the step).
package b4;

import android.os.Handler;
import android.os.Looper;

import app.callbacks.DispatchRunnable;

public final class i {
    // b: target state, c: a step is posted, e: the behavior
    public int b;
    public boolean c;
    public final Object e;

    public i(Object behavior) {
        e = behavior;
    }

    public void a(int state) {
        b = state;
        if (c) return;
        c = true;
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(17, this));
    }
}
