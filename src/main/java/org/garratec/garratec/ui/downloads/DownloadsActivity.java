/*
 * Builds the downloads screen and keeps its list in step with export jobs. onCreate inflates the
 * layout, finds three required child views and wraps them in binding, then makes the root the
 * content view and applies a window insets listener to it. It then sets up the toolbar click and a
 * vertical list with a DownloadsAdapter, and observes ExportManager's jobsLiveData with an
 * observer that holds this activity and the adapter. If any required view is missing, onCreate
 * throws instead of showing a partial screen.
 */
package org.garratec.garratec.ui.downloads;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.emoji2.text.DownloadsBindingAndMetadataRepo;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.CallbackClickListener;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import androidx.appcompat.app.AppCompatActivity;

import app.downloads.DownloadsAdapter;
import app.downloads.DownloadsListObserver;

import app.epub.export.ExportManager;

import insets.InsetsListener;

import java.util.WeakHashMap;

import layouts.EmptyStateBinding;

import org.garratec.garratec.R;

public class DownloadsActivity extends AppCompatActivity {
  public static final int DEFAULT_VALUE = 0;
  /**
   * Null until onCreate finds every required view; it holds the root, empty state, list and
   * toolbar that the rest of onCreate reads back through its fields.
   */
  public DownloadsBindingAndMetadataRepo binding;
  /**
   * Taken from ExportManager.getInstance(this); its jobsLiveData is the data source for the list.
   */
  public ExportManager viewModel;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);
    // The view is inflated detached and only becomes the content view after every required child
    // has been found.
    View view = getLayoutInflater().inflate(R.layout.activity_downloads, null, false);
    // Tracks the view being looked up so a missing one can be reported by name.
    int missingId = R.id.empty_state;
    // Each lookup nests inside the previous one, so the first view that comes back null falls
    // through to the throw at the end with missingId still naming it.
    View emptyStateView = ViewBindings.findChildViewById(view, R.id.empty_state);
    if (emptyStateView != null) {
      EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
      missingId = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
      if (list != null) {
        // Assumes the layout's root is a LinearLayout; any other root type fails here with
        // ClassCastException.
        LinearLayout root = (LinearLayout) view;
        missingId = R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbar != null) {
          binding = new DownloadsBindingAndMetadataRepo(root, emptyState, list, toolbar, 9);
          setContentView(root);
          LinearLayout rootLayout = (LinearLayout) binding.d_2;
          InsetsListener insetsListener = new InsetsListener(5);
          WeakHashMap viewMap = ViewCompat.viewMap;
          // EdgeToEdge.enable lets content draw behind the system bars, so the root needs this
          // listener to handle the window insets.
          ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsListener);

          ((MaterialToolbar) binding.g).setNavigationOnClickListener(new CallbackClickListener(1, this));

          var adapter = new DownloadsAdapter(this);
          ((RecyclerView) binding.f).setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
          ((RecyclerView) binding.f).setItemAnimator(null);
          ((RecyclerView) binding.f).setAdapter(adapter);

          viewModel = ExportManager.getInstance(this);
          // The activity is the LifecycleOwner, so the observer gets job updates only while the
          // activity is started and is removed when it is destroyed.
          viewModel.jobsLiveData.observe(this, new DownloadsListObserver(this, adapter));
          // Returning here is the only way to skip the exception below.
          return;
        }
      }
    }
    // getResourceName gives the full name in the form package:type/entry, which makes the message
    // show exactly which view was missing.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
