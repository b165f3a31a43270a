/*
 * Keeps paging state for one content id and starts background fetches of the following page,
 * exposing results, loading and error state as LiveData. loadNextPage marks loading on the calling
 * thread, then hands PageFetcher.executor a FetchTask that carries a PageFetcher and a
 * PageCallback given the id, page and this view model.
 */
package app.paging;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashSet;

import app.callback.PageCallback;
import app.fetch.PageFetcher;
import app.task.FetchTask;

public class PagedContentViewModel extends ViewModel {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final MutableLiveData results = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public final MutableLiveData errorState = new MutableLiveData<>();
    public final HashSet pendingIds = new HashSet<>();
    public int currentId = -1;
    public int currentPage = 0;
    public boolean finished = false;

    // Starts fetching the next page unless a load is running, the end was reached or no id is set.
    public final void loadNextPage() {
        if (Boolean.TRUE.equals(isLoading.getValue()) || finished || currentId == -1) return;
        // Set before queueing, so repeated calls return early until the flag is cleared.
        isLoading.setValue(true);
        // Copied into finals so later changes to currentId or currentPage cannot alter this
        // request.
        final int idToLoad = currentId;
        final int pageToLoad = currentPage + 1;
        PageFetcher restTask = new PageFetcher(idToLoad);
        FetchTask fetchTask = new FetchTask(pageToLoad, 1, restTask, new PageCallback(idToLoad, pageToLoad, this));
        PageFetcher.executor.execute(fetchTask);
    }
}
