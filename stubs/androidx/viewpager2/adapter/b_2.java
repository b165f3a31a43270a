// Stand-in for adapter observers merged under a shrunk name by kind; kind 3 (the only one the code
// builds) is TabLayoutMediator's PagerAdapterObserver: any change of the pager's adapter rebuilds
// the tabs.
package androidx.viewpager2.adapter;

import androidx.recyclerview.widget.RecyclerView;

import l1.TabMediator;

public final class b_2 extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final Object owner;

    public b_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        ((TabMediator) owner).populateTabs();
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
