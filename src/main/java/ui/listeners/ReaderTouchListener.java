/*
 * Handles item touches on a RecyclerView. For type 0 it only forwards events to a GestureDetector
 * held in a CompatDelegate's target, and never intercepts. For other types it runs an
 * ItemTouchHelper's drag and swipe tracking. onInterceptTouchEvent records where a touch starts,
 * picks up items that are still animating back and claims the event stream once an item is
 * selected. After that, onTouchEvent moves the item, hands tracking between pointers and releases
 * the item on up or cancel. Both methods share state through the helper's fields activePointerId,
 * selected and velocityTracker, where an activePointerId of -1 means no pointer is being tracked.
 */
package ui.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;

import app.compat.CompatDelegate;

import androidx.recyclerview.widget.DragScrollRunnable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

// Type 0 only feeds a gesture detector; any other type drives an ItemTouchHelper.
public final class ReaderTouchListener implements RecyclerView.OnItemTouchListener {

	public final int type;
	public final Object obj;

	public ReaderTouchListener(int type, Object obj) {
		this.type = type;
		this.obj = obj;
	}

	private final void onDisallowChanged(boolean disallow) {}

	private final void onMotion(MotionEvent event) {}

	@Override public final void onTouchEvent(MotionEvent event) {
		switch (type) {
			case 0 -> {}
			default -> {
				ItemTouchHelper helper = (ItemTouchHelper) obj;
				DragScrollRunnable scrollRunnable = helper.scrollRunnable;
				((GestureDetector) helper.gestureDetector.target).onTouchEvent(event);
				VelocityTracker tracker = helper.velocityTracker;
				if (tracker != null) {
					tracker.addMovement(event);
				}
				// After an up or cancel the pointer id is -1, so later events are only recorded
				// for velocity and then ignored.
				if (helper.activePointerId == -1) {
					return;
				}
				int actionMasked = event.getActionMasked();
				// findPointerIndex returns a negative index when the tracked pointer is missing
				// from the event, and in that case the swipe check and the movement are skipped.
				int pointerIndex = event.findPointerIndex(helper.activePointerId);
				if (pointerIndex >= 0) {
					helper.checkSelectForSwipe(actionMasked, pointerIndex, event);
				}
				ViewHolder selected = helper.selected;
				if (selected == null) {
					return;
				}
				// Action 2 is ACTION_MOVE. The item's offsets are updated, the item is moved if it
				// now lies over another one, and any pending auto-scroll is cancelled and run once
				// right away before the view is redrawn.
				if (actionMasked == 2) {
					if (pointerIndex >= 0) {
						helper.updateDxDy(helper.selectedFlags, pointerIndex, event);
						helper.moveIfNecessary(selected);
						helper.recyclerView.removeCallbacks(scrollRunnable);
						scrollRunnable.run();
						helper.recyclerView.invalidate();
					}
				} else if (actionMasked == 6) {
					// The active pointer went up: hand tracking to the other one
					int actionIndex = event.getActionIndex();
					if (event.getPointerId(actionIndex) == helper.activePointerId) {
						// With two pointers down, the other one takes over. If the lifted pointer
						// was at index 0 the new active pointer is the one at index 1, and
						// otherwise it is the one at index 0.
						helper.activePointerId = event.getPointerId(actionIndex == 0 ? 1 : 0);
						helper.updateDxDy(helper.selectedFlags, actionIndex, event);
					}
				} else if (actionMasked == 1 || actionMasked == 3) {
					if (actionMasked == 3) {
						VelocityTracker cancelled = helper.velocityTracker;
						if (cancelled != null) {
							cancelled.clear();
						}
					}
					helper.select(null, 0);
					helper.activePointerId = -1;
				}
			}
		}
	}

	@Override public final void onRequestDisallowInterceptTouchEvent(boolean b) {
		switch (type) {
			case 0 -> {}
			default -> {
				// When a child asks the parent not to intercept, any selected item is released.
				if (b) {
					((ItemTouchHelper) obj).select(null, 0);
				}
			}
		}
	}

	@Override public final boolean onInterceptTouchEvent(MotionEvent event) {
		switch (type) {
			case 0 -> {
				((GestureDetector) ((CompatDelegate) obj).target).onTouchEvent(event);
				return false;
			}
			default -> {
				ItemTouchHelper helper = (ItemTouchHelper) obj;
				((GestureDetector) helper.gestureDetector.target).onTouchEvent(event);
				int actionMasked = event.getActionMasked();
				ItemTouchHelper.RecoverAnimation found = null;
				// Action 0 is ACTION_DOWN. The first pointer and its start point are recorded, and
				// the previous velocity tracker is recycled and replaced with a new one.
				if (actionMasked == 0) {
					helper.activePointerId = event.getPointerId(0);
					helper.initialTouchX = event.getX();
					helper.initialTouchY = event.getY();
					VelocityTracker previous = helper.velocityTracker;
					if (previous != null) {
						previous.recycle();
					}
					helper.velocityTracker = VelocityTracker.obtain();
					if (helper.selected == null) {
						// Touching an item that is still animating back picks it up again
						ArrayList animations = helper.recoverAnimations;
						if (!animations.isEmpty()) {
							View view = helper.findChildView(event);
							// The search runs from the end of the list, so the most recently added
							// animation for the touched view wins.
							for (int i = animations.size() - 1; i >= 0; i--) {
								ItemTouchHelper.RecoverAnimation animation = (ItemTouchHelper.RecoverAnimation) animations.get(i);
								if (animation.viewHolder.itemView == view) {
									found = animation;
									break;
								}
							}
						}
						if (found != null) {
							ViewHolder holder = found.viewHolder;
							// Subtracting the current translation lets the drag continue from
							// where the animation left the view. For example, a touch at X 300 on
							// a view shifted by 40 starts at 260, so the first dx is 40 and the
							// view does not jump.
							helper.initialTouchX -= found.translateX;
							helper.initialTouchY -= found.translateY;
							helper.endRecoverAnimation(holder, true);
							// clearView runs only if the view was still waiting for cleanup, so it
							// is not called twice for the same view.
							if (helper.pendingCleanup.remove(holder.itemView)) {
								helper.callback.getClass();
								ItemTouchHelper.Callback.clearView(holder);
							}
							helper.select(holder, found.actionState);
							helper.updateDxDy(helper.selectedFlags, 0, event);
						}
					}
				} else if (actionMasked != 3 && actionMasked != 1) {
					int pointerId = helper.activePointerId;
					if (pointerId != -1) {
						int pointerIndex = event.findPointerIndex(pointerId);
						if (pointerIndex >= 0) {
							helper.checkSelectForSwipe(actionMasked, pointerIndex, event);
						}
					}
				} else {
					helper.activePointerId = -1;
					helper.select(null, 0);
				}
				VelocityTracker tracker = helper.velocityTracker;
				if (tracker != null) {
					tracker.addMovement(event);
				}
				// The helper intercepts only once an item is selected, so the rest of that gesture
				// goes to onTouchEvent instead of the list's scrolling.
				return helper.selected != null;
			}
		}
	}
}
