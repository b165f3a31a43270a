// Stand-in for FragmentLifecycleCallbacksDispatcher.FragmentLifecycleCallbacksHolder: one
// registered callback and whether it also hears child fragments (recursive).
package androidx.fragment.app;

import app.core.FragmentViewCallback;

public final class FragmentLifecycleCallbacksHolder {
    public final FragmentViewCallback mCallback;
    public final boolean mRecursive;

    public FragmentLifecycleCallbacksHolder(FragmentViewCallback mCallback, boolean mRecursive) {
        this.mCallback = mCallback;
        this.mRecursive = mRecursive;
    }
}
