// Stand-in for adapter observers merged into one class by kind; kind 3 (the only one the code
// builds) is TabLayoutMediator's PagerAdapterObserver: any change of the pager's adapter rebuilds
// the tabs.
package androidx.viewpager2.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayoutMediator;

public final class PagerAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final Object owner;

    public PagerAdapterObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        ((TabLayoutMediator) owner).populateTabs();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
