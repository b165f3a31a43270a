// Stand-in for androidx.lifecycle.Observer; the same type as b0_2, so LiveData takes either kind.
package androidx.lifecycle;

public interface Observer<T> extends b0_2 {
    void onChanged(T value);

    @SuppressWarnings("unchecked")
    @Override
    default void a(Object value) {
        onChanged((T) value);
    }
}
