/*
 * Drives paged searches for each source. refresh builds a key from the saved query, or from a
 * genre URL saved for this source, and on a new key resets that source's SearchState and calls
 * loadNextPage. loadNextPage publishes a loading snapshot and submits a SearchJob, whose
 * SearchCallback posts the reply back through the main-looper handler for SearchTask to merge.
 * states keeps one SearchState per source id, created on first use by getState.
 */
package app.search;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavingStateLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import app.repository.ResultCallback;
import app.repository.SearchJob;
import app.repository.SourceRepository;
import domain.SearchFilter;

public class SearchViewModel extends ViewModel {

    /**
     * Bound to the main looper, so callbacks can post their LiveData updates to the main thread,
     * where setValue must run.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HashMap states = new HashMap();
    public final SavedStateHandle savedState;
    public final MutableLiveData query;

    public SearchViewModel(SavedStateHandle savedState) {
        this.savedState = savedState;
        savedState.getClass();
        LinkedHashMap regular = savedState.regular;
        LinkedHashMap liveData = savedState.liveDatas;
        Object existing = liveData.get("query");
        // Reuses a query LiveData already registered in the handle. Otherwise it wraps the stored
        // value, or a null entry added first, and registers the new wrapper so later lookups get
        // the same object.
        MutableLiveData queryLive = existing instanceof MutableLiveData ? (MutableLiveData) existing : null;
        if (queryLive == null) {
            if (regular.containsKey("query")) {
                queryLive = new SavingStateLiveData(savedState, regular.get("query"));
            } else {
                regular.put("query", null);
                queryLive = new SavingStateLiveData(savedState, null);
            }
            liveData.put("query", queryLive);
        }
        this.query = queryLive;
    }

    public final void loadNextPage(int sourceId, SearchState state) {
        SearchResult result = state.result;
        int statePage = state.page;
        int pageNumber = result.pageNumber;
        int nextPage = pageNumber + 1;
        String key = result.key;
        List novels = result.novels;
        boolean endReached = result.endReached;

        // The loading snapshot keeps the key, novels and endReached but sets sourceUrl to null.
        SearchResult loadingResult = state.result = new SearchResult(key, novels, pageNumber, true, endReached, null);
        state.results.setValue(loadingResult);

        SearchFilter request = new SearchFilter();
        String genre = state.genre;
        HashMap params = request.params;
        // A genre URL takes precedence; the result key is sent as the keyword only when there is
        // no genre.
        if (genre != null) {
            params.put("genre", genre);
        } else {
            params.put("keyword", key);
        }

        SourceRepository source = new SourceRepository(sourceId);
        // The callback captures state.page as it is now; if refresh raises it before the reply
        // arrives, SearchTask drops the reply. For example, right after a refresh pageNumber is 0,
        // so page 1 is requested.
        ResultCallback callback = new SearchCallback(this, state, statePage, nextPage);
        SourceRepository.executor.execute(new SearchJob(source, request, nextPage, callback));
    }

    public final SearchState getState(int sourceId) {
        Integer key = sourceId;
        SearchState state = (SearchState) this.states.get(key);
        if (state == null) {
            state = new SearchState();
            this.states.put(sourceId, state);
        }
        return state;
    }

    public final void refresh(int sourceId) {
        Integer sourceKey = sourceId;
        SavedStateHandle saved = this.savedState;
        saved.set("source", sourceKey);
        String text = (String) this.query.getValue();
        if (text != null) {
            SearchState state = getState(sourceId);
            SearchResult result = state.result;
            Integer genreSource = (Integer) saved.get("genre_source");
            int genreSourceId = genreSource == null ? -1 : genreSource.intValue();
            String genreUrl;
            // A saved genre applies only to the source it was picked for; any other source
            // searches the text query.
            if (genreSourceId == sourceId) {
                genreUrl = (String) saved.get("genre_url");
            } else {
                genreUrl = null;
            }

            String stateKey;
            if (genreUrl != null) {
                // The prefixes stop a genre URL and a text query that share the same string from
                // producing equal keys.
                stateKey = "genre:".concat(genreUrl);
            } else {
                stateKey = "text:".concat(text);
            }

            boolean keyChanged = !stateKey.equals(state.query);
            if (keyChanged) {
                Integer genreSource2 = (Integer) saved.get("genre_source");
                int genreSourceId2 = genreSource2 == null ? -1 : genreSource2.intValue();
                String newGenreUrl;
                if (genreSourceId2 == sourceId) {
                    newGenreUrl = (String) saved.get("genre_url");
                } else {
                    newGenreUrl = null;
                }

                // Raising page makes any reply still in flight for the old key stale.
                int newPage = state.page + 1;
                state.page = newPage;
                state.query = stateKey;
                state.genre = newGenreUrl;

                HashSet seenUrls = state.seenUrls;
                // Clearing the seen URLs lets the new query show novels that the old one already
                // listed.
                seenUrls.clear();

                // The reset snapshot uses the text query as its key, even for a genre search, and
                // loadNextPage then asks for page 1.
                SearchResult loading = state.result = new SearchResult(text, Collections.EMPTY_LIST,0, false,false, null);
                state.results.setValue(loading);
                loadNextPage(sourceId, state);
            } else if (result.novels.isEmpty() && result.sourceUrl != null && !result.loading) {
                loadNextPage(sourceId, state);
            }
        }
    }
}
