// Stand-in for androidx.lifecycle.LifecycleOwner: anything with a lifecycle that LiveData observers follow.
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
