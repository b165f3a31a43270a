/*
 * Runs one search request on whatever thread executes it and reports the outcome to the callback.
 */
package app.repository;

import domain.SearchFilter;

/** Asks the source for one page of search results and hands the list or the failure on. */
public final class SearchJob implements Runnable {
    public final SourceRepository repository;
    public final SearchFilter filter;
    public final int page;
    public final ResultCallback callback;

    public SearchJob(SourceRepository repository, SearchFilter filter, int page, ResultCallback callback) {
        this.repository = repository;
        this.filter = filter;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object result;
        try {
            result = repository.source.searchNovels(filter, page);
        } catch (Exception e) {
            callback.onError(e);
            // Returning here keeps a failed search from also reaching onSuccess.
            return;
        }
        // onSuccess sits outside the try, so an exception it throws is not reported through
        // onError as a failed search.
        callback.onSuccess(result);
    }
}
