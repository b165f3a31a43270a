package org.garratec.garratec.ui.downloads;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.q_2;
import androidx.core.view.ViewCompat;
import androidx.emoji2.text.z_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.CallbackClickListener;

import com.google.android.material.appbar.MaterialToolbar;

import common.WorkTypeConverters;

import compat.CompatActivity;

import app.downloads.DownloadsAdapter;
import app.downloads.DownloadsListObserver;

import app.epub.export.ExportManager;

import insets.InsetsListener;

import java.util.WeakHashMap;

import layouts.ContentHost;

import org.garratec.garratec.R;

public class DownloadsActivity extends CompatActivity {
  public static final int DEFAULT_VALUE = 0;
  public z_2 binding;
  public ExportManager viewModel;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    q_2.a(this);
    // The binding is built only after every required child is found. Otherwise control falls
    // through to the throw below, which names the first view that was missing.
    View view = getLayoutInflater().inflate(R.layout.activity_downloads, null, false);
    // Tracks the view being looked up so a missing one can be reported by name.
    int missingId = R.id.empty_state;
    View emptyStateView = WorkTypeConverters.findChildViewById(view, R.id.empty_state);
    if (emptyStateView != null) {
      ContentHost emptyState = ContentHost.bind(emptyStateView);
      missingId = R.id.list;
      RecyclerView list = (RecyclerView) WorkTypeConverters.findChildViewById(view, R.id.list);
      if (list != null) {
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout root = (LinearLayout) view;
        missingId = R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) WorkTypeConverters.findChildViewById(view, R.id.toolbar);
        if (toolbar != null) {
          binding = new z_2(root, emptyState, list, toolbar, 9);
          setContentView(root);
          LinearLayout rootLayout = (LinearLayout) binding.d_2;
          InsetsListener insetsListener = new InsetsListener(5);
          WeakHashMap viewMap = ViewCompat.viewMap;
          ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsListener);

          ((MaterialToolbar) binding.g).setNavigationOnClickListener(new CallbackClickListener(1, this));

          // The list uses a vertical layout manager and has no item animator, so row updates are
          // drawn at once without change animations.
          var adapter = new DownloadsAdapter(this);
          ((RecyclerView) binding.f).setLayoutManager(new LinearLayoutManager(1));
          ((RecyclerView) binding.f).setItemAnimator(null);
          ((RecyclerView) binding.f).setAdapter(adapter);

          viewModel = ExportManager.getInstance(this);
          // The observer is bound to this activity's lifecycle, so job updates stop once the
          // activity is destroyed.
          viewModel.jobsLiveData.observe(this, new DownloadsListObserver(this, adapter));
          return;
        }
      }
    }
    // Reached only when a lookup returned null. missingId then holds the ID of that lookup.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
