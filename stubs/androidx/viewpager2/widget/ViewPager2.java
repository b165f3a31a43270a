// Stand-in for androidx.viewpager2.widget.ViewPager2: shows one page of its adapter at a time,
// each page a row holder created and bound when first shown (and those within the offscreen limit
// around it); setCurrentItem or a sideways swipe changes the page, and every callback in
// externalPageChangeCallbacks hears which page is selected. Any change the adapter reports rebuilds the pages.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class ViewPager2 extends FrameLayout {
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    /** Hands each event to every callback in callbacks. */
    public static final class CompositeOnPageChangeCallback extends OnPageChangeCallback {
        public final ArrayList callbacks = new ArrayList();

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            for (Object callback : new ArrayList(callbacks)) ((OnPageChangeCallback) callback).onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            for (Object callback : new ArrayList(callbacks)) ((OnPageChangeCallback) callback).onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            for (Object callback : new ArrayList(callbacks)) ((OnPageChangeCallback) callback).onPageScrollStateChanged(state);
        }
    }

    public final CompositeOnPageChangeCallback externalPageChangeCallbacks = new CompositeOnPageChangeCallback();
    private Adapter adapter;
    private final ArrayList<ViewHolder> pages = new ArrayList<>();
    private int current;
    private int offscreenLimit = -1;
    /** The first layout with an adapter tells the callbacks which page is selected. */
    private boolean selectionPending;
    private final int touchSlop;
    private float downX, downY;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            rebuild();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rebuild();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rebuild();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            rebuild();
        }
    };

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.observable.unregisterObserver(observer);
            if (adapter instanceof FragmentStateAdapter) ((FragmentStateAdapter) adapter).removeFragments();
        }
        adapter = newAdapter;
        if (newAdapter != null) newAdapter.observable.registerObserver(observer);
        selectionPending = newAdapter != null;
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** -1 (the default) creates pages only as they are shown. */
    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != -1) {
            throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        }
        offscreenLimit = limit;
        show();
    }

    public int getCurrentItem() {
        return current;
    }

    /**
     * smoothScroll is ignored and the page switches at once; onPageScrolled and
     * onPageScrollStateChanged are never called, unlike the library, which scrolls and reports
     * both.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0) return;
        item = Math.max(0, Math.min(item, count - 1));
        if (item == current && !selectionPending) return;
        current = item;
        show();
        // Before the first layout the callbacks hear of the page when it is laid out.
        selectionPending = !isLaidOut();
        if (!selectionPending) externalPageChangeCallbacks.onPageSelected(item);
    }

    /**
     * Any adapter change throws away every page and binds them all anew, where the library's
     * RecyclerView updates only the changed items.
     */
    private void rebuild() {
        removeAllViews();
        pages.clear();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) pages.add(null);
        current = Math.max(0, Math.min(current, count - 1));
        show();
    }

    /**
     * Pages are switched by visibility, not scrolled into view, and a created page stays until
     * rebuild; with the default limit only the current page is made.
     */
    private void show() {
        int around = offscreenLimit == -1 ? 0 : offscreenLimit;
        for (int i = 0; i < pages.size(); i++) {
            ViewHolder page = pages.get(i);
            if (page == null && Math.abs(i - current) <= around) {
                int type = adapter.getItemViewType(i);
                page = adapter.onCreateViewHolder(this, type);
                page.itemViewType = type;
                page.position = i;
                pages.set(i, page);
                addView(page.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                adapter.onBindViewHolder(page, i, Collections.emptyList());
            }
            if (page != null) page.itemView.setVisibility(i == current ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (selectionPending && !pages.isEmpty()) {
            selectionPending = false;
            externalPageChangeCallbacks.onPageSelected(current);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && isSwipe(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && isSwipe(event)) {
            // A release past twice the touch slop moves exactly one page, with a leftward move
            // meaning next; there is no fling, drag tracking or vertical orientation as in the
            // library.
            setCurrentItem(current + (event.getX() < downX ? 1 : -1), true);
        }
        return true;
    }

    private boolean isSwipe(MotionEvent event) {
        float dx = event.getX() - downX;
        return Math.abs(dx) > touchSlop * 2 && Math.abs(dx) > Math.abs(event.getY() - downY);
    }
}
