/*
 * Main-thread step that merges a page of results into observable state, chosen by kind. Kind 0
 * appends search results to a SearchState; kind 1 reports a load error to a PagedContentViewModel;
 * any other kind appends items to that view model's result list. Each path first compares the
 * number captured at request time with the current one and does nothing if they differ.
 */
package app.search;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.paging.LoadError;
import app.paging.PagedContentViewModel;
import app.tasks.ResultHandler;
import model.LibraryItem;

public final /* synthetic */ class SearchTask implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    public final /* synthetic */ int sourceId;
    public final /* synthetic */ int page;
    public final /* synthetic */ Object items;

    public SearchTask(ResultHandler target, int sourceId, int page, Object items, int kind) {
        this.kind = kind;
        this.target = target;
        this.sourceId = sourceId;
        this.page = page;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SearchState state = (SearchState) this.target;
                List items = (List) this.items;
                int statePage = state.page;
                // Results of a superseded query are dropped
                if (this.sourceId == statePage) {
                    // Builds a new list from the current novels, so the published snapshot's
                    // unmodifiable list is never touched.
                    ArrayList list = new ArrayList<LibraryItem>(state.result.novels);
                    boolean flag = false;
                    int added = 0;
                    if (items != null) {
                        for (LibraryItem item : (List<LibraryItem>) items) {
                            if (item != null) {
                                String url = item.url;
                                // Items with a null URL are skipped, and HashSet.add returns false
                                // for a URL already shown, so each URL is appended at most once
                                // per query.
                                if (url != null && state.seenUrls.add(url)) {
                                    list.add(item);
                                    added++;
                                }
                            }
                        }
                    }

                    SearchResult result = state.result;
                    result.getClass();
                    String key = result.key;
                    String sourceUrl = result.sourceUrl;

                    // The end is reached when a page adds nothing new: with 20 novels shown and a
                    // page of 20 already-seen URLs, added is 0, so endReached becomes true while
                    // the list stays at 20.
                    flag = (added == 0) ? true : false;

                    // state.result is set before the LiveData, so code reading state.result sees
                    // the same snapshot that observers receive; loading goes back to false and
                    // pageNumber becomes the requested page.
                    SearchResult updated = state.result = new SearchResult(key, list, this.page, false,flag, sourceUrl);

                    state.results.setValue(updated);
                }
                return;
            }
            case 1: {
                ResultHandler owner = (ResultHandler) this.target;
                String error = (String) this.items;

                PagedContentViewModel viewModel = (PagedContentViewModel) owner.host;

                int currentId = viewModel.currentId;

                if (this.sourceId == currentId) {
                    viewModel.isLoading.setValue(Boolean.FALSE);
                    // The LoadError flag is true only when the page that failed was page 1.
                    viewModel.errorState.setValue(new LoadError(error, this.page == 1));
                }
                return;
            }
            default: {
                ResultHandler owner = (ResultHandler) this.target;
                List items = (List) this.items;
                PagedContentViewModel viewModel = (PagedContentViewModel) owner.host;
                LiveData results = viewModel.results;

                int currentId = viewModel.currentId;

                if (this.sourceId == currentId) {
                    List list;

                    // A LiveData that has no value yet starts from an empty list.
                    if (results.getValue() == null) {
                        list = new ArrayList();
                    } else {
                        list = new ArrayList((Collection) results.getValue());
                    }

                    boolean flag = false;

                    int added = 0;
                    // Unlike kind 0, this path needs a non-null items list and does not skip items
                    // with a null URL; pendingIds drops repeated URLs.
                    for (Iterator it = items.iterator(); it.hasNext(); ) {
                        LibraryItem item = (LibraryItem) it.next();
                        if (viewModel.pendingIds.add(item.url)) {
                            list.add(item);
                            added++;
                        }
                    }

                    viewModel.currentPage = this.page;

                    // As in kind 0, a page that adds no new URL marks the list finished.
                    flag = (added == 0) ? true : false;

                    viewModel.finished = flag;
                    viewModel.isLoading.setValue(Boolean.FALSE);
                    results.setValue(list);
                }

            }
        }

    }

    public SearchTask(SearchCallback callback, SearchState target, int sourceId, int page, List items) {
        this.kind = 0;
        this.target = target;
        this.sourceId = sourceId;
        this.page = page;
        this.items = items;
    }
}
