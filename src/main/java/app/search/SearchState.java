/*
 * Mutable search state for one source. page counts query changes, not result pages: refresh raises
 * it when the key changes, and any reply whose captured number no longer matches is dropped.
 * seenUrls stops the same novel from being appended twice within one query.
 */
package app.search;

import androidx.lifecycle.MutableLiveData;

import java.util.HashSet;

public final class SearchState {
    public final MutableLiveData results;
    public final HashSet seenUrls;
    public SearchResult result;
    public String query;
    public String genre;
    public int page;

    public SearchState() {
        SearchResult empty = SearchResult.EMPTY;
        this.results = new MutableLiveData(empty);
        this.seenUrls = new HashSet();
        this.result = empty;
        this.page = 0;
    }
}
