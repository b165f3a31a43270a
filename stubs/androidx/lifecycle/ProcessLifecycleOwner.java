// Stand-in for androidx.lifecycle.ProcessLifecycleOwner, with the fields its delayed-pause task reads: the started
// and resumed activities, whether pause and stop were sent, and its lifecycle.
package androidx.lifecycle;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final Lifecycle registry = new Lifecycle(this);

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
