// Stand-in for androidx.lifecycle.LiveData. An observer gets values only while its owner is at least started;
// it is dropped when the owner is destroyed.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private static Handler mainHandler;

    private final ArrayList<Bound> observers = new ArrayList<>();
    private Object value = NOT_SET;
    private int version = -1;
    /** Active observers. */
    public int mActiveCount;

    public LiveData() {
    }

    public LiveData(T value) {
        this.value = value;
        version = 0;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return value == NOT_SET ? null : (T) value;
    }

    public void setValue(T value) {
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalStateException("Cannot invoke setValue on a background thread");
        this.value = value;
        version++;
        for (Bound bound : new ArrayList<>(observers)) bound.dispatch();
    }

    /** Sets the value on the main thread, from any thread. */
    public void postValue(T value) {
        synchronized (LiveData.class) {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        }
        // Each post is set in turn, where LiveData keeps only the latest value of posts made
        // before the main thread runs.
        mainHandler.post(() -> setValue(value));
    }

    public void observe(LifecycleOwner owner, Observer observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        // Returns quietly for any repeat, where LiveData throws if the same observer comes with a
        // different owner.
        for (Bound bound : observers) if (bound.observer == observer) return;
        Bound bound = new Bound(lifecycle, observer);
        observers.add(bound);
        lifecycle.addObserver(bound);
        bound.update();
    }

    /** Called when the first observer becomes active. */
    protected void onActive() {
    }

    private final class Bound implements LifecycleEventObserver {
        final Lifecycle lifecycle;
        final Observer observer;
        boolean active;
        int lastVersion = -1;

        Bound(Lifecycle lifecycle, Observer observer) {
            this.lifecycle = lifecycle;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            update();
        }

        void update() {
            Lifecycle.State state = lifecycle.getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                observers.remove(this);
                lifecycle.removeObserver(this);
            }
            boolean nowActive = state.isAtLeast(Lifecycle.State.STARTED);
            if (nowActive == active) return;
            active = nowActive;
            mActiveCount += active ? 1 : -1;
            // No onInactive is called when the count falls to zero, unlike LiveData.
            if (active && mActiveCount == 1) onActive();
            dispatch();
        }

        @SuppressWarnings("unchecked")
        void dispatch() {
            if (!active || lastVersion >= version) return;
            lastVersion = version;
            observer.onChanged(value);
        }
    }
}
