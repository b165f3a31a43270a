// Stand-in for androidx.lifecycle.Lifecycle.Event under its shrunk name; each event leads to one state.
package androidx.lifecycle;

public enum m_2 {
    ON_CREATE(Lifecycle.State.CREATED),
    ON_START(Lifecycle.State.STARTED),
    ON_RESUME(Lifecycle.State.RESUMED),
    ON_PAUSE(Lifecycle.State.STARTED),
    ON_STOP(Lifecycle.State.CREATED),
    ON_DESTROY(Lifecycle.State.DESTROYED);

    public final Lifecycle.State target;

    m_2(Lifecycle.State target) {
        this.target = target;
    }
}
