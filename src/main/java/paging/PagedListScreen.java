/*
 * Shows one source's search results in a list, with the load footer after them. The view model
 * comes from the activity, so all tabs share it and each keeps its own SearchState by sourceId.
 * The novels list and both adapters belong to the fragment and outlive every view made for it.
 */
package paging;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.emoji2.text.ViewModelProviderAndBindings;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.LoadFooterAdapter;
import app.search.SearchState;
import app.search.SearchViewModel;

import listeners.FieldObserver;

import java.util.ArrayList;

import ui.listeners.ReaderScrollListener;

/**
 * One search tab's page: the results of the activity's SearchViewModel for the source in
 * "key_source_id", page by page as the list reaches its end, with the load footer after them.
 */
public class PagedListScreen extends Fragment {
    public int sourceId;
    public SearchViewModel viewModel;
    public RecyclerView list;
    public final ArrayList novels = new ArrayList();
    public final LoadFooterAdapter footer = new LoadFooterAdapter(this::loadMore);
    public final NovelListAdapter adapter = new NovelListAdapter(novels, footer);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An absent key_source_id reads as 0.
        sourceId = mArguments.getInt("key_source_id");
        viewModel = (SearchViewModel) new ViewModelProviderAndBindings(requireActivity()).get(SearchViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        list = new RecyclerView(inflater.getContext());
        list.setAdapter(adapter);
        list.addOnScrollListener(new ReaderScrollListener(2, this));
        return list;
    }

    @Override
    public void onViewCreated(View view) {
        // Observed with the view's lifecycle, so updates stop when the view is destroyed and a new
        // view observes again.
        viewModel.getState(sourceId).results.observe(getViewLifecycleOwner(), new FieldObserver(4, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter lets the old RecyclerView be released, since the adapter lives on
        // in the fragment.
        list.setAdapter(null);
        list = null;
    }

    /** The next page of the query searched here, unless one is loading or the results ended. */
    public void loadMore() {
        SearchState state = viewModel.getState(sourceId);
        // A null query means nothing has been searched yet. A load already out or an ended result
        // also stops it, so repeated calls start at most one page at a time.
        if (state.query != null && !state.result.loading && !state.result.endReached) {
            viewModel.loadNextPage(sourceId, state);
        }
    }
}
