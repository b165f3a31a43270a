/*
 * Shows the reading history as a list, with a clear action and per-item removal. onCreate obtains
 * viewModel with the activity as the provider's argument. onCreateView finds three required views
 * and keeps them in binding, and onViewCreated then uses both to set up the adapter, the clear
 * button and a Room invalidation LiveData over the readhistory table. Changes to that table are
 * delivered to a ReadHistoryObserver for the life of the view. confirmRemove asks before an item
 * is removed, and the removal itself goes through the dialog's positive-button listener.
 */
package org.garratec.garratec.ui.history;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.emoji2.text.ViewModelProviderAndBindings;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.CallbackClickListener;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import dialogs.DismissClickListener;

import app.downloads.DialogActionListener;

import explore.ReadHistoryObserver;

import app.history.HistoryAdapter;

import layouts.EmptyStateBinding;

import model.HistoryItem;

import org.garratec.garratec.R;
import org.garratec.garratec.database.GarratecDatabase;

import history.HistoryPresenter;

import app.db.queries.QueryDispatcher;

public class History extends Fragment {
  /**
   * Non-null only between onCreateView and onDestroyView; onViewCreated reads the list from e and
   * the toolbar from f.
   */
  public ViewModelProviderAndBindings binding;
  /**
   * Obtained in onCreate with the activity as argument, so it exists before any view callback
   * needs it.
   */
  public HistoryPresenter viewModel;
  /**
   * Replaced by a new adapter each time the view is created, so it always belongs to the current
   * list.
   */
  public HistoryAdapter adapter;

  @Override
  public final void onDestroyView() {
    // Setting mCalled stands in for calling super.onDestroyView(), which the Fragment framework
    // checks after this callback.
    mCalled = true;
    // Releases the destroyed view hierarchy while the fragment itself may stay alive.
    binding = null;
  }

  @Override
  public final void onViewCreated(View view) {

    adapter = new HistoryAdapter(this);
    ((RecyclerView) binding.e).setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
    ((RecyclerView) binding.e).setAdapter(adapter);

    var toolbar = ((MaterialToolbar) binding.f);
    // The clear action is read from the menu item's action view, which is null when the item has
    // none; then no clear listener is attached.
    var clearBtn = toolbar
        .getMenu()
        .findItem(R.id.clear_history)
        .getActionView();

    if (clearBtn != null) {
      clearBtn.setOnClickListener(new CallbackClickListener(4, this));
    }

    // Fails fast with NullPointerException if viewModel was not assigned in onCreate.
    viewModel.getClass();
    // Only the readhistory table is watched; the query re-runs on each invalidation, and observing
    // with the view lifecycle owner ends delivery when the view is destroyed.
    GarratecDatabase.getInstance()
        .historyDao()
        .database
        .getInvalidationTracker()
        .createLiveData(new String[]{"readhistory"}, new QueryDispatcher(5))
        .observe(getViewLifecycleOwner(), new ReadHistoryObserver(1, this));
  }

  public final void confirmRemove(HistoryItem item) {

    var builder = new MaterialAlertDialogBuilder(requireContext());
    // The confirmation text is the history_remove_confirm format with the item's novelName filled
    // in.
    String message = getString(R.string.history_remove_confirm, item.novelName);
    builder.params.message = message;
    // Nothing is removed when the dialog opens; removal happens only through this listener, which
    // holds the fragment and the chosen item.
    builder.setPositiveButton(R.string.remove, new DialogActionListener(this, 1, item));
    builder.setNegativeButton(R.string.cancel, new DismissClickListener(1));
    builder.show();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // viewModel must exist before onViewCreated runs, because onViewCreated dereferences it.
    viewModel = (HistoryPresenter) new ViewModelProviderAndBindings(requireActivity()).get(HistoryPresenter.class);
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater,
      ViewGroup container) {
    View view = inflater.inflate(R.layout.fragment_history, container, false);
    // Tracks the view being looked up so a missing one can be reported by name.
    int missingId = R.id.empty_state;
    // Lookups nest in a fixed order, and missingId names the first required view that is absent so
    // the throw below can report it.
    View emptyStateView = ViewBindings.findChildViewById(view, R.id.empty_state);
    if (emptyStateView != null) {
      EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
      missingId = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(view, R.id.historyRecyclerView);
      if (historyRecyclerView != null) {
        missingId = R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbar != null) {
          LinearLayout root;
          // Assumes the layout's root is a LinearLayout; the binding is filled before the root is
          // returned, so onViewCreated can read it.
          binding = new ViewModelProviderAndBindings(root = (LinearLayout) view, emptyState, historyRecyclerView, toolbar, 11);
          return root;
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
