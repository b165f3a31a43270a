// Stand-in for recyclerview's ListUpdateCallback.
package androidx.recyclerview.widget;

public interface ListUpdateCallback {
    void onInserted(int position, int count);

    void onMoved(int fromPosition, int toPosition);

    void onRemoved(int position, int count);

    void onChanged(int position, int count, Object payload);
}
