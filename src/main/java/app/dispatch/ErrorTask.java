/*
 * Turns a failed page load into a new search result that stops loading and shows the message, then
 * publishes it. The task only acts while counter still equals the state's current page.
 */
package app.dispatch;

import app.search.SearchCallback;
import app.search.SearchResult;
import app.search.SearchState;

/**
 * Applies a failed search page on the main thread: the result keeps its novels, stops loading and
 * carries the message in its error slot (sourceUrl). A failure of a superseded query is dropped.
 */
public final class ErrorTask implements Runnable {
    public final SearchCallback callback;
    public final SearchState state;
    public final int counter;
    public final String message;

    public ErrorTask(SearchCallback callback, SearchState state, int counter, String message) {
        this.callback = callback;
        this.state = state;
        this.counter = counter;
        this.message = message;
    }

    @Override
    public void run() {
        // A newer page or query has moved state.page on, so this failure belongs to a superseded
        // request; for example, counter 2 against page 3 returns here.
        if (counter != state.page) return;
        SearchResult old = state.result;
        state.result = new SearchResult(old.key, old.novels, old.pageNumber, false, old.endReached, message);
        // state.result is replaced before it is published, so later tasks build on this result.
        state.results.setValue(state.result);
    }
}
