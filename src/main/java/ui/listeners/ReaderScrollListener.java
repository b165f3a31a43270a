/*
 * Serves as a RecyclerView scroll listener in four roles, chosen by the type code, with obj cast
 * to a different class for each. Type 0 drives the reader: it hides the toolbars when scrolling,
 * reports content scrolls and loads the next chapter at the bottom. Type 1 recomputes a
 * FastScroller's thumb positions and sizes. Type 2 and other codes ask a paged screen or a Browse
 * screen for more items as the list scrolls down.
 */
package ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.FastScroller;

import org.garratec.garratec.ui.browse.Browse;
import org.garratec.garratec.ui.reader.ReaderActivity;

import paging.PagedListScreen;

public final class ReaderScrollListener extends RecyclerView.OnScrollListener {
	
	public final int type;
	public final Object obj;

	public ReaderScrollListener(int type, Object obj) {
		this.type = type;
		this.obj = obj;
	}
	
	@Override public void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView recyclerView, int state) {
		if (type == 0) {
			// When canScrollVertically(1) returns false the list cannot move further down, so any
			// change of scroll state at the bottom requests the next chapter.
			if (!recyclerView.canScrollVertically(1)) {
				((ReaderActivity) obj).loadNextChapter();
			}
		}
	}

	@Override	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		switch (type) {
			case 0 -> {
				ReaderActivity activity = (ReaderActivity) obj;
				// Any vertical movement hides visible toolbars once. The flag check prevents the
				// slide animation from restarting on every scroll frame.
				if (dy != 0 && activity.toolbarsVisible) {
					activity.toolbarsVisible = false;
					ReaderActivity.slideToolbar(-1, activity.binding.topToolbar, false);
					ReaderActivity.slideToolbar(1, activity.binding.bottomToolbar, false);
				}
				activity.onContentScrolled();
				// The position is checked only on downward scrolls.
				if (dy > 0) {
					activity.checkPosition();
				}
			}
			case 1 -> {
				FastScroller scroller = (FastScroller) obj;
				int offsetH = recyclerView.computeHorizontalScrollOffset();
				int offsetV = recyclerView.computeVerticalScrollOffset();
				int touchSlop = scroller.minRange;
				int rangeV = scroller.recyclerView.computeVerticalScrollRange();
				// A vertical bar is needed only when the content is taller than the view and the
				// view is at least minRange tall. The horizontal test below works the same way
				// with widths.
				scroller.needVertical = rangeV - scroller.viewHeight > 0 && scroller.viewHeight >= touchSlop;
				int rangeh = scroller.recyclerView.computeHorizontalScrollRange();
				int hlength = scroller.viewWidth;
				scroller.needHorizontal = rangeh - hlength > 0 && hlength >= touchSlop;
				boolean canScrollV = scroller.needVertical;
				boolean canScrollH = scroller.needHorizontal;
				// When neither axis can scroll, the scroller is put back to state 0 unless it is
				// already there.
				if (!canScrollV && !canScrollH) {
					if (scroller.state != 0) {
						scroller.setState(0);
					}
				} else {
					if (canScrollV) {
						int verticalRange = scroller.viewHeight;
						// Example: with viewHeight 1000, rangeV 4000 and offsetV 1500, the center
						// is (500+1500)*1000/4000 = 500. The thumb height is min(1000,
						// 1000000/4000) = 250, so shorter content gives a taller thumb, capped at
						// the view height.
						scroller.verticalThumbCenter = (int)((verticalRange / 2.0f + offsetV) * verticalRange / rangeV);
						scroller.verticalThumbHeight = Math.min(verticalRange, verticalRange * verticalRange / rangeV);
					}
					if (canScrollH) {
						int horizontalRange = hlength;
						scroller.horizontalThumbCenter = (int)((horizontalRange / 2.0f + offsetH) * horizontalRange / rangeh);
						scroller.horizontalThumbWidth = Math.min(horizontalRange, horizontalRange * horizontalRange / rangeh);
					}
					int state = scroller.state;
					// Only states 0 and 1 are moved to 1; any other state is left as it is.
					if (state == 0 || state == 1) {
						scroller.setState(1);
					}
				}
			}
			case 2 -> {
				// Only downward scrolls (dy > 0) trigger loading more items.
				if (dy > 0) {
					((PagedListScreen) obj).loadMore();
				}
			}
			default -> {
				if (dy > 0) {
					((Browse) obj).loadMore();
				}
			}
		}
	}
}
