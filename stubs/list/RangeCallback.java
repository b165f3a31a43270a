// Stand-in for recyclerview's ListUpdateCallback.
package list;

public interface RangeCallback {
    void notifyRangeInserted(int positionStart, int itemCount);

    void notifyRangeMoved(int fromPosition, int toPosition);

    void notifyRangeRemoved(int positionStart, int itemCount);

    void notifyRangeChangedWithPayload(int positionStart, int itemCount, Object payload);
}
