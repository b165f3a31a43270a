// Stand-in for androidx.lifecycle.ProcessLifecycleOwner under its shrunk name, with the fields its delayed-pause
// task reads: c started and d resumed activities, e pause sent, f stop sent, h its lifecycle.
package androidx.lifecycle;

public final class f0_2 implements LifecycleOwner {
    public int c;
    public int d;
    public boolean e = true;
    public boolean f = true;
    public final Lifecycle h = new Lifecycle(this);

    @Override
    public Lifecycle getLifecycle() {
        return h;
    }
}
