package list;

// Stand-in for recyclerview's ListUpdateCallback.
public interface RangeCallback {
    void notifyRangeInserted(int positionStart, int itemCount);

    void notifyRangeMoved(int fromPosition, int toPosition);

    void notifyRangeRemoved(int positionStart, int itemCount);

    void notifyRangeChangedWithPayload(int positionStart, int itemCount, Object payload);
}
