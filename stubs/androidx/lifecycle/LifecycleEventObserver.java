// Stand-in for androidx.lifecycle.LifecycleEventObserver: told of each event that a Lifecycle goes through.
package androidx.lifecycle;

public interface LifecycleEventObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
