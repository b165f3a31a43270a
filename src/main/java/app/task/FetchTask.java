/*
 * Runs one list-page request on the fetcher's source and reports through the callback either the
 * returned list or the exception that stopped it.
 */
package app.task;

import app.fetch.PageFetcher;
import app.repository.ResultCallback;

/** Fetches one page of a source's novel list and hands the list or the failure on. */
public final class FetchTask implements Runnable {
    public final int page;
    /** The app creates only kind 1, a list page. */
    public final int kind;
    public final PageFetcher fetcher;
    public final ResultCallback callback;

    public FetchTask(int page, int kind, PageFetcher fetcher, ResultCallback callback) {
        this.page = page;
        this.kind = kind;
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object result;
        try {
            result = fetcher.source.getNovelList(page);
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        // onSuccess is called outside the try, so an exception thrown inside the callback is not
        // turned into an onError call.
        callback.onSuccess(result);
    }
}
