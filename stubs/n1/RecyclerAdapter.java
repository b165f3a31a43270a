// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter: the list adapter base that
// RecyclerView and ViewPager2 take. recycler.Adapter, recycler.ItemAdapter and
// recycler.RecyclerAdapter fix its holder type to the holder names their subclasses use.
package n1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import recycler.AdapterObservable;
import recycler.ItemHolder;

public abstract class RecyclerAdapter<VH extends ItemHolder> {
    public final AdapterObservable observable = new AdapterObservable();
    /** The same observable under its shrunk name. */
    public final AdapterObservable a_3 = observable;
    private boolean stableIds;

    public abstract int getItemCount();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    /** Payloads name a partial change; without an override every bind is a full one. */
    public void onBindViewHolder(VH holder, int position, List payloads) {
        onBindViewHolder(holder, position);
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public long getItemId(int position) {
        return RecyclerView.NO_ID;
    }

    /** Stable ids can only be switched while no list watches the adapter. */
    public void setHasStableIds(boolean hasStableIds) {
        if (observable.hasObservers()) {
            throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        }
        stableIds = hasStableIds;
    }

    public final boolean hasStableIds() {
        return stableIds;
    }

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    /** notifyDataSetChanged under its shrunk name. */
    public final void f() {
        notifyDataSetChanged();
    }

    public final void notifyItemMoved(int fromPosition, int toPosition) {
        observable.notifyItemMoved(fromPosition, toPosition);
    }

    public void registerObserver(RecyclerView.AdapterDataObserver observer) {
        observable.registerObserver(observer);
    }
}
