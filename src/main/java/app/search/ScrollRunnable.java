/*
 * Posted to run after layout, it either moves the search tab row to a tab or asks a page to load
 * more when its list already shows its end.
 */
package app.search;

import org.garratec.garratec.ui.search.Search;

import paging.PagedListScreen;

/**
 * Runs after a layout pass. Kind 2: the search tab row marks and scrolls to the restored tab at
 * position. Kind 3: a search page whose list cannot scroll further asks for the next page, as
 * scrolling to its end would.
 */
public final class ScrollRunnable implements Runnable {
    public final int position;
    public final int kind;
    public final Object target;

    public ScrollRunnable(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Any kind other than 2 is treated as a list page.
        if (kind == 2) {
            Search search = (Search) target;
            // binding is null once the view is gone, and then the call is skipped.
            if (search.binding != null) search.binding.tabs.setScrollPosition(position, 0f, true, true, true);
        } else {
            PagedListScreen page = (PagedListScreen) target;
            // canScrollVertically(1) is false when the list cannot move down, for example when a
            // first page fits on the screen, so no scroll would ever ask for the next page.
            if (page.list != null && !page.list.canScrollVertically(1)) page.loadMore();
        }
    }
}
