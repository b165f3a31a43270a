/*
 * Receives a repository result on whatever thread delivers it and moves it to the main thread by
 * posting a SearchTask to the host view model's handler. The source id and page given at
 * construction travel with every post, so the receiver can match the reply to its request.
 */
package app.callback;

import app.paging.PagedContentViewModel;
import app.repository.ResultCallback;
import app.search.SearchTask;
import app.tasks.ResultHandler;

/**
 * Posts a list page (SearchTask kind 2) or its failure (kind 1) to the view model's main
 * handler, tagged with the source id that was asked, so a reply for another source is dropped.
 */
public final class PageCallback extends ResultHandler implements ResultCallback {
    public final int sourceId;
    public final int page;

    public PageCallback(int sourceId, int page, PagedContentViewModel host) {
        super(host);
        this.sourceId = sourceId;
        this.page = page;
    }

    /**
     * Success and failure differ only in the last SearchTask argument, 2 or 1, with the page
     * result or the message in the same slot.
     */
    @Override
    public void onSuccess(Object result) {
        ((PagedContentViewModel) host).mainHandler.post(new SearchTask(this, sourceId, page, result, 2));
    }

    @Override
    public void onError(Exception e) {
        // As in SearchCallback, the class name stands in for a missing message.
        String message = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.getClass().getSimpleName();
        ((PagedContentViewModel) host).mainHandler.post(new SearchTask(this, sourceId, page, message, 1));
    }
}
