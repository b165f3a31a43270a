// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: each page is a frame that shows
// the fragment createFragment gives for its position (made once per item id). The fragment is
// added to the parent fragment's child manager without a container; a lifecycle callback
// registered with that manager's dispatcher puts its view into the frame once it is created;
// addViewToContainer shows a page fragment's view as the only child of its page frame.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentLifecycleCallbacksHolder;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.core.FragmentViewCallback;

import java.util.HashMap;
import java.util.List;

public abstract class FragmentStateAdapter extends Adapter<ViewHolder> {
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(FrameLayout.generateViewId());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(container);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        long id = getItemId(position);
        // Fragments stay in this map by id until removeFragments; the library also drops fragments
        // whose items are gone and saves their state, which this stub never does.
        Fragment fragment = fragments.get(id);
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(id, fragment);
        }
        FrameLayout container = (FrameLayout) holder.itemView;
        if (fragment.getView() != null) {
            addViewToContainer(fragment.getView(), container);
        } else if (!fragment.isAdded()) {
            ((List) manager.mLifecycleCallbacksDispatcher.first).add(new FragmentLifecycleCallbacksHolder(new FragmentViewCallback(fragment, container), false));
            manager.add(fragment, null, "f" + id);
        }
    }

    public static void addViewToContainer(View view, FrameLayout container) {
        if (container.getChildCount() > 1) throw new IllegalStateException("Design assumption violated.");
        if (view.getParent() == container) return;
        if (container.getChildCount() > 0) container.removeAllViews();
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
    }

    /** Called when the pager lets go of this adapter: its fragments leave the manager. */
    public void removeFragments() {
        for (Fragment fragment : fragments.values()) manager.remove(fragment);
        fragments.clear();
    }
}
