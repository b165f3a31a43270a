// Stand-in for androidx.recyclerview.widget.AdapterListUpdateCallback: hands the changes a list
// differ found on to the adapter's observers.
package androidx.recyclerview.widget;

/**
 * Unlike the library class, this one does not implement ListUpdateCallback and has no onMoved.
 */
public class AdapterListUpdateCallback {
    public final RecyclerView.Adapter adapter;

    public AdapterListUpdateCallback(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void onInserted(int position, int count) {
        adapter.observable.notifyItemRangeInserted(position, count);
    }

    public void onRemoved(int position, int count) {
        adapter.observable.notifyItemRangeRemoved(position, count);
    }

    public void onChanged(int position, int count, Object payload) {
        adapter.observable.notifyItemRangeChanged(position, count, payload);
    }
}
