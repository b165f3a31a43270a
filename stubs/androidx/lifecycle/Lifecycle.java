// Stand-in for androidx.lifecycle.Lifecycle together with LifecycleRegistry: the owner drives it with
// handleLifecycleEvent(event), and observers hear every event. Driven from the main thread.
package androidx.lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;

public class Lifecycle {
    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }

    /** Each event leads to one state. */
    public enum Event {
        ON_CREATE(State.CREATED),
        ON_START(State.STARTED),
        ON_RESUME(State.RESUMED),
        ON_PAUSE(State.STARTED),
        ON_STOP(State.CREATED),
        ON_DESTROY(State.DESTROYED);

        public final State target;

        Event(State target) {
            this.target = target;
        }
    }

    private final LifecycleOwner owner;
    private final CopyOnWriteArrayList<LifecycleEventObserver> observers = new CopyOnWriteArrayList<>();
    private State state = State.INITIALIZED;

    public Lifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    public State getCurrentState() {
        return state;
    }

    public void addObserver(LifecycleEventObserver observer) {
        // Sends no catch-up events, unlike LifecycleRegistry, which brings a new observer up to
        // the current state.
        observers.addIfAbsent(observer);
    }

    public void removeObserver(LifecycleEventObserver observer) {
        observers.remove(observer);
    }

    /** Moves to the event's state and tells the observers. */
    public void handleLifecycleEvent(Event event) {
        if (state == event.target) return;
        state = event.target;
        for (LifecycleEventObserver observer : observers) observer.onStateChanged(owner, event);
    }
}
