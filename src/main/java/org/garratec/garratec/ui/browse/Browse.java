/*
 * The items, footer and adapter are fields that outlive the view, and the view model keeps paging
 * state across recreation. A scroll listener asks for more pages, three BrowseObserver instances
 * follow results, loading and errors, and updateViews maps that state onto the footer.
 */
package org.garratec.garratec.ui.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.emoji2.text.ViewModelProviderAndBindings;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.BrowseObserver;
import app.listing.GridSpacingItemDecoration;
import app.listing.LoadFooterAdapter;
import app.paging.LoadError;
import app.paging.PagedContentViewModel;

import bindings.FragmentBrowseBinding;

import callback.RetryCallback;

import java.util.ArrayList;

import org.garratec.garratec.R;

import paging.NovelListAdapter;

import ui.listeners.ReaderScrollListener;

import androidx.viewbinding.ViewBindings;

/**
 * A source's novels ("key_source_id"), page by page as the list reaches its end, with the load
 * footer after them. The first page loads when the view is made with nothing listed yet, so a
 * return from the Error screen loads again.
 */
public class Browse extends Fragment {
    public final ArrayList items = new ArrayList();
    /** Loads the page that failed again: the footer's retry and the error snackbar's action. */
    public final RetryCallback picker = this::loadMore;
    /**
     * Built after picker and before adapter, because field initializers run top to bottom and each
     * needs the one before it.
     */
    public final LoadFooterAdapter footer = new LoadFooterAdapter(picker);
    public final NovelListAdapter adapter = new NovelListAdapter(items, footer);
    /** Opens a failed site's check in the browser; back from it, the page loads again. */
    public final ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContract(4), result -> loadMore());
    public PagedContentViewModel viewModel;
    public FragmentBrowseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = (PagedContentViewModel) new ViewModelProviderAndBindings(this).get(PagedContentViewModel.class);
        // getInt returns 0 when the key is missing; without arguments at all, this line throws.
        viewModel.currentId = mArguments.getInt("key_source_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_browse, container, false);
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.list)));
        }
        binding = new FragmentBrowseBinding((LinearLayout) view, list);
        list.setAdapter(adapter);
        // Converts 8 dp to pixels for one column, truncated: at density 2.75 it is 22, at 1.5 it
        // is 12.
        list.addItemDecoration(new GridSpacingItemDecoration(1, (int) (8 * view.getResources().getDisplayMetrics().density)));
        list.addOnScrollListener(new ReaderScrollListener(3, this));
        return view;
    }

    @Override
    public void onViewCreated(View view) {
        viewModel.results.observe(getViewLifecycleOwner(), new BrowseObserver(this, 0));
        viewModel.isLoading.observe(getViewLifecycleOwner(), new BrowseObserver(this, 1));
        viewModel.errorState.observe(getViewLifecycleOwner(), new BrowseObserver(this, 2));
        if (items.isEmpty()) loadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // setAdapter(null) unregisters the list from the adapter, so the adapter, kept as a field,
        // no longer references the destroyed list.
        binding.list.setAdapter(null);
        binding = null;
    }

    /** The next page; an error shown for the last one is dropped first. */
    public void loadMore() {
        // Cleared first so a stale error does not stay on the footer while the new load runs.
        viewModel.errorState.setValue(null);
        viewModel.loadNextPage();
    }

    /** The footer: loading, the failed page's message with its retry, the end, or nothing. */
    public void updateViews() {
        LoadError error = (LoadError) viewModel.errorState.getValue();
        // Loading wins over an error, and an error over the end. For example, loading with an
        // error still set gives 2 and the error's text; not loading, no error and finished gives 4
        // with null text.
        footer.setState(error == null ? null : error.message, Boolean.TRUE.equals(viewModel.isLoading.getValue()) ? 2
                : error != null ? 3 : viewModel.finished ? 4 : 1);
    }
}
