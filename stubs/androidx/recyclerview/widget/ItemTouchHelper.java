// Stand-in for androidx.recyclerview.widget.ItemTouchHelper with its Callback and RecoverAnimation:
// follows a sideways swipe of a row (actionState 1), draws the row at the finger's offset, and
// slides it back when released.
package androidx.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.compat.CompatDelegate;

import java.util.ArrayList;
import java.util.List;

public class ItemTouchHelper {
    public final RecyclerView recyclerView;
    public final Callback callback;
    public final DragScrollRunnable scrollRunnable = new DragScrollRunnable(this);
    public final CompatDelegate gestureDetector;
    public VelocityTracker velocityTracker;
    public int activePointerId = -1;
    public ViewHolder selected;
    public int selectedFlags;
    public float initialTouchX, initialTouchY;
    public final ArrayList recoverAnimations = new ArrayList();
    /** Rows whose drawing is to be reset once their return ends. */
    public final List pendingCleanup = new ArrayList();
    private final int slop;

    public ItemTouchHelper(Callback callback, RecyclerView recyclerView) {
        this.callback = callback;
        this.recyclerView = recyclerView;
        gestureDetector = new CompatDelegate(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener());
        slop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
    }

    /** A sideways move past the touch slop starts a swipe of the row under the first touch. */
    public void checkSelectForSwipe(int action, int pointerIndex, MotionEvent event) {
        if (selected != null || action != MotionEvent.ACTION_MOVE) return;
        float dx = event.getX(pointerIndex) - initialTouchX, dy = event.getY(pointerIndex) - initialTouchY;
        // Unlike the library, the callback is not asked for movement flags or whether swiping is
        // enabled, so any row may be swiped either way once the sideways move passes the slop.
        if (Math.abs(dx) <= slop || Math.abs(dx) < Math.abs(dy)) return;
        View child = findChildView(initialTouchX, initialTouchY);
        ViewHolder holder = child == null ? null : RecyclerView.getChildViewHolderInt(child);
        if (holder != null) select(holder, 1);
    }

    public void updateDxDy(int flags, int pointerIndex, MotionEvent event) {
        if (selected == null) return;
        // The row is moved here directly and only sideways; the library keeps the offset and draws
        // the row through the callback's onChildDraw.
        selected.itemView.setTranslationX(event.getX(pointerIndex) - initialTouchX);
    }

    /** Swiped rows stay in their place in the list, so nothing moves. */
    public void moveIfNecessary(ViewHolder holder) {
    }

    /** Releases the row held before (it slides back) and holds holder, if any. */
    public void select(ViewHolder holder, int actionState) {
        if (holder == selected && actionState == selectedFlags) return;
        ViewHolder released = selected;
        // Unlike the library, a released row always slides back: there is no swipe threshold or
        // escape velocity, and onSwiped is never called.
        if (released != null) {
            RecoverAnimation back = new RecoverAnimation(released, selectedFlags,
                    released.itemView.getTranslationX(), released.itemView.getTranslationY());
            back.animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    recoverAnimations.remove(back);
                    if (pendingCleanup.remove(released.itemView)) Callback.clearView(released);
                }
            });
            recoverAnimations.add(back);
            pendingCleanup.add(released.itemView);
            back.animator.start();
        }
        selected = holder;
        selectedFlags = holder == null ? 0 : actionState;
        if (holder != null && recyclerView.getParent() != null) recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
    }

    public View findChildView(MotionEvent event) {
        return findChildView(event.getX(), event.getY());
    }

    private View findChildView(float x, float y) {
        float listX = x + recyclerView.getScrollX(), listY = y + recyclerView.getScrollY();
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            View child = recyclerView.getChildAt(i);
            if (listX >= child.getLeft() && listX < child.getRight() && listY >= child.getTop() && listY < child.getBottom()) return child;
        }
        return null;
    }

    /** Stops the return of holder's row; with override the row is picked up where it is. */
    public void endRecoverAnimation(ViewHolder holder, boolean override) {
        for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
            RecoverAnimation animation = (RecoverAnimation) recoverAnimations.get(i);
            if (animation.viewHolder != holder) continue;
            recoverAnimations.remove(i);
            if (override) animation.animator.removeAllListeners();
            animation.animator.cancel();
            return;
        }
    }

    /** clearView puts a row that was dragged or swiped back in its place. */
    public static class Callback {
        public static void clearView(ViewHolder holder) {
            holder.itemView.setTranslationX(0);
            holder.itemView.setTranslationY(0);
        }
    }

    /**
     * Slides a released row from its offset back to its place; translateX/translateY hold where it
     * is drawn now.
     */
    public static class RecoverAnimation {
        public final ViewHolder viewHolder;
        public final int actionState;
        public float translateX, translateY;
        final ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);

        public RecoverAnimation(ViewHolder viewHolder, int actionState, float startX, float startY) {
            this.viewHolder = viewHolder;
            this.actionState = actionState;
            animator.addUpdateListener(animation -> {
                float left = (float) animation.getAnimatedValue();
                translateX = startX * left;
                translateY = startY * left;
                viewHolder.itemView.setTranslationX(translateX);
                viewHolder.itemView.setTranslationY(translateY);
            });
        }
    }
}
