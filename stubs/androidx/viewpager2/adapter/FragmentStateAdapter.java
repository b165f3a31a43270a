// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: each page is a frame that shows
// the fragment createFragment gives for its position (made once per item id). The fragment is
// added to the parent fragment's child manager without a container; a lifecycle callback
// registered with that manager's dispatcher puts its view into the frame once it is created.
package androidx.viewpager2.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentLifecycleCallbacksHolder;
import androidx.fragment.app.FragmentManager;

import app.core.FragmentViewCallback;

import java.util.HashMap;
import java.util.List;

import n1.RecyclerAdapter;
import recycler.ItemHolder;

public abstract class FragmentStateAdapter extends RecyclerAdapter<ItemHolder> {
    private final FragmentManager manager;
    private final HashMap<Long, Fragment> fragments = new HashMap<>();

    public FragmentStateAdapter(Fragment parent) {
        manager = parent.childFragmentManager;
    }

    public abstract Fragment createFragment(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(FrameLayout.generateViewId());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ItemHolder(container);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        long id = getItemId(position);
        Fragment fragment = fragments.get(id);
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(id, fragment);
        }
        FrameLayout container = (FrameLayout) holder.itemView;
        if (fragment.getView() != null) {
            d.t(fragment.getView(), container);
        } else if (!fragment.isAdded()) {
            ((List) manager.mLifecycleCallbacksDispatcher.first).add(new FragmentLifecycleCallbacksHolder(new FragmentViewCallback(fragment, container), false));
            manager.add(fragment, null, "f" + id);
        }
    }

    /** Called when the pager lets go of this adapter: its fragments leave the manager. */
    public void removeFragments() {
        for (Fragment fragment : fragments.values()) manager.remove(fragment);
        fragments.clear();
    }
}
