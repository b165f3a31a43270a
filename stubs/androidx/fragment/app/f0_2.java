// Stand-in for FragmentLifecycleCallbacksDispatcher.FragmentLifecycleCallbacksHolder under its
// shrunk name: one registered callback (a) and whether it also hears child fragments (b).
package androidx.fragment.app;

import app.core.FragmentViewCallback;

public final class f0_2 {
    public final FragmentViewCallback a;
    public final boolean b;

    public f0_2(FragmentViewCallback a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
