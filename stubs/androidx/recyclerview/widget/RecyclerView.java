// Stand-in for androidx.recyclerview.widget.RecyclerView with its Adapter, ViewHolder,
// AdapterDataObserver, AdapterDataObservable, ItemDecoration, OnItemTouchListener and
// OnScrollListener: creates and binds one row per adapter item (no recycling), lays the rows out in
// a line along its layout manager's orientation with the space its decorations ask for, scrolls by
// drag and fling, rebinds rows when the adapter reports a change, and tells its scroll and
// item-touch listeners.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;

    /** Told of each change an adapter reports. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    /** Row layout params; they carry the row's holder and the space its decorations keep. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public ViewHolder holder;
        final Rect decor = new Rect();

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams margins = (MarginLayoutParams) source;
                setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
            }
        }
    }

    /**
     * The list adapter base that RecyclerView and ViewPager2 take.
     */
    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable observable = new AdapterDataObservable();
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

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            observable.notifyItemMoved(fromPosition, toPosition);
        }

        public void registerObserver(RecyclerView.AdapterDataObserver observer) {
            observable.registerObserver(observer);
        }
    }

    /** One row view and the adapter position it is bound to. */
    public static class ViewHolder {
        public final View itemView;
        /** Set by the list on every bind; NO_POSITION while the row is not in a list. */
        public int position = RecyclerView.NO_POSITION;
        public int itemViewType;
        public long itemId = RecyclerView.NO_ID;
        public RecyclerView owner;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return owner == null ? RecyclerView.NO_POSITION : position;
        }

        public final int getPosition() {
            return position;
        }
    }

    /** Tells the registered observers (the list showing the adapter, a tab mediator) what changed. */
    public static class AdapterDataObservable extends Observable<AdapterDataObserver> {
        public boolean hasObservers() {
            return !mObservers.isEmpty();
        }

        public void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onChanged();
        }

        public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        public void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
            }
        }

        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public void notifyItemMoved(int fromPosition, int toPosition) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }
    }

    /**
     * The space a decoration keeps around each row (the three-argument form the code overrides).
     */
    public abstract static class ItemDecoration {
        /**
         * Decorations here only reserve space; unlike the library, their onDraw and onDrawOver are
         * never called.
         */
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * Sees the list's touches before the list scrolls, in the one-argument form the code
     * implements.
     */
    public interface OnItemTouchListener {
        /** True takes the rest of the gesture, which then goes to onTouchEvent. */
        boolean onInterceptTouchEvent(MotionEvent event);

        void onTouchEvent(MotionEvent event);

        void onRequestDisallowInterceptTouchEvent(boolean disallow);
    }

    public abstract static class OnScrollListener {
        /** state: 0 idle, 1 dragged, 2 settling. */
        public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    private static final int IDLE = 0, DRAGGING = 1, SETTLING = 2;

    private Adapter adapter;
    private LinearLayoutManager layoutManager;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final ArrayList<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener touchTarget;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop, minFling, maxFling;
    private float lastX, lastY, downX, downY;
    private int scrollState = IDLE;
    private int contentSize;
    private boolean rowsChanged;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Unlike the library, which rebinds and reuses its holders, every row is dropped and a
            // fresh holder is made for each item, so anything kept in the old holders is lost.
            rebuild();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            List payloads = payload == null ? Collections.emptyList() : Collections.singletonList(payload);
            for (int i = positionStart; i < positionStart + itemCount; i++) {
                ViewHolder holder = holders.get(i);
                if (adapter.getItemViewType(i) == holder.itemViewType) {
                    bind(holder, i, payloads);
                } else {
                    removeRow(i);
                    addRow(i);
                }
            }
            changed();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            for (int i = 0; i < itemCount; i++) addRow(positionStart + i);
            changed();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = 0; i < itemCount; i++) removeRow(positionStart);
            changed();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            ViewHolder holder = holders.remove(fromPosition);
            removeViewAt(fromPosition);
            holders.add(toPosition, holder);
            addView(holder.itemView, toPosition);
            changed();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFling = configuration.getScaledMinimumFlingVelocity();
        maxFling = configuration.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(context);
    }

    /** The holder of a row of this list, or null for another view. */
    public static ViewHolder getChildViewHolderInt(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        return params instanceof LayoutParams ? ((LayoutParams) params).holder : null;
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        // Unlike the library, which throws IllegalArgumentException when the manager is already
        // attached to another list, this only repoints the manager here, and the other list keeps
        // using it.
        if (layoutManager != null) layoutManager.recyclerView = null;
        layoutManager = layout;
        if (layout != null) layout.recyclerView = this;
        changed();
    }

    /**
     * Unlike the library, the adapter is not told that it was attached or detached, and every row
     * is built at once by rebuild.
     */
    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) adapter.observable.unregisterObserver(observer);
        adapter = newAdapter;
        if (newAdapter != null) newAdapter.observable.registerObserver(observer);
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** This list never animates row changes, so null (no animator) is what it always does. */
    public void setItemAnimator(Object animator) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        changed();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    private boolean vertical() {
        // Without a layout manager the rows are still laid out top to bottom; the library lays out
        // nothing and logs that it skips layout.
        return layoutManager == null || layoutManager.orientation == LinearLayoutManager.VERTICAL;
    }

    private void rebuild() {
        for (int i = holders.size() - 1; i >= 0; i--) removeRow(i);
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) addRow(i);
        }
        changed();
    }

    private void addRow(int position) {
        int type = adapter.getItemViewType(position);
        ViewHolder holder = adapter.onCreateViewHolder(this, type);
        holder.itemViewType = type;
        holder.owner = this;
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        LayoutParams rowParams = params instanceof LayoutParams ? (LayoutParams) params
                : params == null ? generateDefaultLayoutParams() : generateLayoutParams(params);
        rowParams.holder = holder;
        holders.add(position, holder);
        renumber();
        bind(holder, position, Collections.emptyList());
        addView(holder.itemView, position, rowParams);
    }

    private void removeRow(int position) {
        ViewHolder holder = holders.remove(position);
        holder.owner = null;
        holder.position = NO_POSITION;
        removeViewAt(position);
        renumber();
    }

    private void renumber() {
        for (int i = 0; i < holders.size(); i++) holders.get(i).position = i;
    }

    private void bind(ViewHolder holder, int position, List payloads) {
        holder.position = position;
        if (adapter.hasStableIds()) holder.itemId = adapter.getItemId(position);
        adapter.onBindViewHolder(holder, position, payloads);
    }

    private void changed() {
        renumber();
        rowsChanged = true;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = vertical();
        int mainSpec = vertical ? heightSpec : widthSpec, crossSpec = vertical ? widthSpec : heightSpec;
        int padMain = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int padCross = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int total = 0, cross = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            params.decor.setEmpty();
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                decoration.getItemOffsets(offsets, child, this);
                params.decor.left += offsets.left;
                params.decor.top += offsets.top;
                params.decor.right += offsets.right;
                params.decor.bottom += offsets.bottom;
            }
            Rect d = params.decor;
            int extraMain = vertical ? d.top + d.bottom + params.topMargin + params.bottomMargin
                    : d.left + d.right + params.leftMargin + params.rightMargin;
            int extraCross = vertical ? d.left + d.right + params.leftMargin + params.rightMargin
                    : d.top + d.bottom + params.topMargin + params.bottomMargin;
            int childCross = getChildMeasureSpec(crossSpec, padCross + extraCross, vertical ? params.width : params.height);
            int mainDimension = vertical ? params.height : params.width;
            int childMain = mainDimension >= 0 ? MeasureSpec.makeMeasureSpec(mainDimension, MeasureSpec.EXACTLY)
                    : mainDimension == LayoutParams.MATCH_PARENT && MeasureSpec.getMode(mainSpec) == MeasureSpec.EXACTLY
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(mainSpec) - padMain - extraMain), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(vertical ? childCross : childMain, vertical ? childMain : childCross);
            total += (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + extraMain;
            cross = Math.max(cross, (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + extraCross);
        }
        contentSize = total + padMain;
        int main = resolveSize(contentSize, mainSpec), crossSize = resolveSize(cross + padCross, crossSpec);
        setMeasuredDimension(vertical ? crossSize : main, vertical ? main : crossSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        // Rows are laid out at their content positions and the whole view scrolls, so getScrollX
        // and getScrollY give the list's offset; in the library those stay 0 and the rows
        // themselves move.
        int position = vertical ? getPaddingTop() : getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            Rect d = params.decor;
            int width = child.getMeasuredWidth(), height = child.getMeasuredHeight();
            if (vertical) {
                int top = position + d.top + params.topMargin, left = getPaddingLeft() + d.left + params.leftMargin;
                child.layout(left, top, left + width, top + height);
                position = top + height + params.bottomMargin + d.bottom;
            } else {
                int left = position + d.left + params.leftMargin, top = getPaddingTop() + d.top + params.topMargin;
                child.layout(left, top, left + width, top + height);
                position = left + width + params.rightMargin + d.right;
            }
        }
        scrollTo(getScrollX(), getScrollY());
        if (rowsChanged) {
            rowsChanged = false;
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, 0, 0);
        }
    }

    private int maxScroll() {
        return Math.max(0, contentSize - (vertical() ? getHeight() : getWidth()));
    }

    @Override
    public void scrollTo(int x, int y) {
        // Unlike the library, whose scrollTo only logs a warning and does nothing, this moves the
        // view's scroll offset. The main axis is clamped to 0..maxScroll and the other axis to 0:
        // with contentSize 1500 and height 600, scrollTo(0, 1000) stops at 900.
        int max = maxScroll();
        if (vertical()) super.scrollTo(0, Math.max(0, Math.min(y, max)));
        else super.scrollTo(Math.max(0, Math.min(x, max)), 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, l - oldl, t - oldt);
    }

    private void setScrollState(int state) {
        if (state == scrollState) return;
        scrollState = state;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrollStateChanged(this, state);
    }

    @Override
    public int computeVerticalScrollRange() {
        return vertical() ? contentSize : super.computeVerticalScrollRange();
    }

    @Override
    public int computeHorizontalScrollRange() {
        return vertical() ? super.computeHorizontalScrollRange() : contentSize;
    }

    @Override
    public int computeVerticalScrollOffset() {
        return super.computeVerticalScrollOffset();
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return super.computeHorizontalScrollOffset();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (scrollState == SETTLING) {
            setScrollState(IDLE);
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (OnItemTouchListener listener : touchListeners) listener.onRequestDisallowInterceptTouchEvent(disallow);
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) touchTarget = null;
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(event)) {
                touchTarget = listener;
                return true;
            }
        }
        track(event);
        if (action == MotionEvent.ACTION_DOWN) {
            lastX = downX = event.getX();
            lastY = downY = event.getY();
            boolean flinging = !scroller.isFinished();
            scroller.forceFinished(true);
            setScrollState(flinging ? DRAGGING : IDLE);
        } else if (action == MotionEvent.ACTION_MOVE && scrollState != DRAGGING) {
            startDragIfMoved(event);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setScrollState(IDLE);
        }
        return scrollState == DRAGGING;
    }

    private void startDragIfMoved(MotionEvent event) {
        float moved = vertical() ? event.getY() - downY : event.getX() - downX;
        boolean canMove = vertical() ? canScrollVertically(moved < 0 ? 1 : -1) : canScrollHorizontally(moved < 0 ? 1 : -1);
        if (Math.abs(moved) > touchSlop && canMove) {
            lastX = event.getX();
            lastY = event.getY();
            setScrollState(DRAGGING);
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // The listeners saw the down in onInterceptTouchEvent; the rest of a gesture that no child
        // took comes here only, so they are asked again, as the real list does.
        for (int i = 0; touchTarget == null && action != MotionEvent.ACTION_DOWN && i < touchListeners.size(); i++) {
            if (touchListeners.get(i).onInterceptTouchEvent(event)) {
                touchTarget = touchListeners.get(i);
                return true;
            }
        }
        if (touchTarget != null) {
            touchTarget.onTouchEvent(event);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) touchTarget = null;
            return true;
        }
        track(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = downX = event.getX();
                lastY = downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollState != DRAGGING) startDragIfMoved(event);
                else {
                    // Unlike the library, only the first pointer is followed, with no nested
                    // scrolling and no edge glow, so a drag past either end just stops at the
                    // clamp in scrollTo.
                    scrollBy((int) (lastX - event.getX()), (int) (lastY - event.getY()));
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (scrollState == DRAGGING) {
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    int velocity = (int) -(vertical() ? velocityTracker.getYVelocity() : velocityTracker.getXVelocity());
                    if (Math.abs(velocity) > minFling) {
                        int max = maxScroll();
                        scroller.fling(getScrollX(), getScrollY(), vertical() ? 0 : velocity, vertical() ? velocity : 0,
                                0, vertical() ? 0 : max, 0, vertical() ? max : 0);
                        setScrollState(SETTLING);
                        postInvalidateOnAnimation();
                        break;
                    }
                }
                setScrollState(IDLE);
                break;
            case MotionEvent.ACTION_CANCEL:
                setScrollState(IDLE);
                break;
            default:
                break;
        }
        return true;
    }

    private void track(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && velocityTracker != null) velocityTracker.clear();
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new LayoutParams(params);
    }
}
