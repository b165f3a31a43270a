/*
 * Receives the outcome of a background search and hands it to the main thread. onSuccess and
 * onError post a SearchTask or an ErrorTask through the SearchViewModel's handler. Each task gets
 * the SearchState and the number captured when the request started; a success also gets the
 * requested page. The second constructor fills the same fields from an EndCompoundLayout and its
 * styled attributes instead.
 */
package app.search;

import android.content.res.TypedArray;
import android.os.Handler;
import android.util.SparseArray;

import androidx.emoji2.text.ViewModelProviderAndBindings;

import com.google.android.material.textfield.EndCompoundLayout;

import java.util.List;

import app.dispatch.ErrorTask;
import app.repository.ResultCallback;

public final /* synthetic */ class SearchCallback implements ResultCallback {
    public final /* synthetic */ Object owner;
    public final /* synthetic */ Object pending;
    public final /* synthetic */ int firstResId;
    public final /* synthetic */ int secondResId;

    /**
     * sourceId is stored as firstResId and page as secondResId; loadNextPage passes state.page and
     * the next page number here.
     */
    public SearchCallback(SearchViewModel viewModel, SearchState state, int sourceId, int page) {
        this.owner = viewModel;
        this.pending = state;
        this.firstResId = sourceId;
        this.secondResId = page;
    }

    @Override
    public void onError(Exception e) {
        // When the exception has no localized message, its simple class name is used instead, so
        // the error text is never null.
        String msg = e.getLocalizedMessage() != null
                ? e.getLocalizedMessage()
                : e.getClass().getSimpleName();
        Handler handler = ((SearchViewModel) this.owner).handler;
        handler.post(
                new ErrorTask(this, (SearchState) this.pending, this.firstResId, msg));
    }

    @Override
    public void onSuccess(Object o) {
        List list = (List) o;
        Handler handler = ((SearchViewModel) this.owner).handler;
        // The SearchTask compares firstResId with the state's current page counter and drops the
        // list if the two no longer match.
        handler.post(
                new SearchTask(this, (SearchState) this.pending, this.firstResId, this.secondResId, list));

    }

    public SearchCallback(EndCompoundLayout owner, ViewModelProviderAndBindings attributes) {
        this.pending = new SparseArray<>();
        this.owner = owner;
        TypedArray typedArray = (TypedArray) attributes.e;
        this.firstResId = typedArray.getResourceId(28, 0);
        this.secondResId = typedArray.getResourceId(52, 0);
    }
}
