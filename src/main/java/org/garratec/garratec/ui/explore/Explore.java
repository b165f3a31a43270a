/*
 * Drives the explore screen: a continue-reading card, a list of active sources, and the
 * source-management controls. onCreateView checks that twelve child views exist and keeps eleven
 * of them in binding. onViewCreated uses that binding to set up click listeners and a sorted
 * adapter of the active sources from SourceRegistry. It also observes a Room invalidation LiveData
 * over the readhistory and novel tables for the life of the view. openReader resumes reading from
 * lastReadEntry, and setSourceEnabled records a source's enabled state in the stored set of
 * disabled source ids.
 */
package org.garratec.garratec.ui.explore;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DispatchClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import ui.binding.ChapterPanelBinding;

import explore.ReadHistoryObserver;
import explore.SectionClickListener;
import explore.SourceComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import model.HistoryItem;
import model.LibraryItem;
import domain.SourceInfo;

import org.garratec.garratec.App;
import org.garratec.garratec.R;
import org.garratec.garratec.database.GarratecDatabase;
import org.garratec.garratec.ui.reader.ReaderActivity;

import prefs.PrefsStore;
import prefs.PrefsStoreCompanion;

import app.db.queries.QueryDispatcher;

import adapters.SourceAdapter;

import app.source.SourceRegistry;

import utils.AppUtils;

public class Explore extends Fragment {
  /**
   * Set by onCreateView and cleared by onDestroyView; it must only be used while the fragment's
   * view exists.
   */
  public ChapterPanelBinding binding;
  /**
   * openReader does nothing while this is null; when set, it supplies the novel, chapter and
   * history entry handed to the reader.
   */
  public HistoryItem lastReadEntry;

  @Override
  public final void onDestroyView() {
    // Setting mCalled directly takes the place of calling super.onDestroyView(), which is what the
    // Fragment framework checks after this callback returns.
    mCalled = true;
    // The fragment can outlive its view, so dropping the binding releases the destroyed view
    // hierarchy.
    binding = null;
  }

  @Override
  public final void onViewCreated(final View view) {
    // binding must already be set by onCreateView. It is null after onDestroyView has run.
    RecyclerView sourceList = binding.list;
    // requireActivity throws IllegalStateException when the fragment is not attached; its result
    // is unused, so the call serves only as that check.
    requireActivity();
    sourceList.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));

    // The three click listeners share one class and are told apart by the index passed with this
    // fragment.
    binding.infoCard.setOnClickListener(new SectionClickListener(this, 0));
    binding.button.setOnClickListener(new SectionClickListener(this, 1));
    binding.card.setOnClickListener(new SectionClickListener(this, 2));

    Map registry = SourceRegistry.sourcesById;
    final ArrayList sources = new ArrayList<>();
    // Every registered id is visited, but only sources whose info is active are kept. For example,
    // ids 1, 2 and 3 with source 2 inactive give a list of the configs for 1 and 3, which is then
    // sorted.
    for (Integer sourceId : (Set<Integer>) registry.keySet()) {
      SourceInfo config = SourceRegistry.getSource(sourceId).getInfo();
      if (config.active) {
        sources.add(config);
      }
    }
    // The display order is whatever SourceComparator(0) defines, not the registry's key order.
    Collections.sort(sources, new SourceComparator(0));

    final var adapter = new SourceAdapter(
        sources,
        this,
        this,
        0);

    binding.list.setAdapter(adapter);
    // The action button's listener keeps a reference to this adapter, not to the binding.
    binding.actionButton.setOnClickListener(new DispatchClickListener(this, 2, adapter));

    // The LiveData re-runs its query whenever the readhistory or novel table is invalidated.
    // Observing with the view lifecycle owner stops the updates when the view is destroyed, before
    // binding is used again.
    GarratecDatabase
        .getInstance()
        .historyDao()
        .database
        .getInvalidationTracker()
        .createLiveData(new String[]{"readhistory", "novel"}, new QueryDispatcher(6))
        .observe(this.getViewLifecycleOwner(), new ReadHistoryObserver(0, this));
  }

  public final void openReader() {
    // There is nothing to resume until a history entry has been stored.
    if (this.lastReadEntry == null) {
      return;
    }

    final var extras = new Bundle();
    HistoryItem entry;
    // The novel extra is rebuilt from the entry's URL and source id, while the chapter is derived
    // from the same entry, so all three extras describe the same read.
    extras.putParcelable("key_novel", new LibraryItem(
        (entry = this.lastReadEntry).novelUrl,
        entry.sourceId));
    extras.putParcelable("key_chapter", AppUtils.chapterFromHistory(this.lastReadEntry));
    extras.putParcelable("key_history", this.lastReadEntry);

    // With CLEAR_TOP and SINGLE_TOP, an existing ReaderActivity in the task has the activities
    // above it cleared and receives this intent via onNewIntent instead of being recreated.
    this.requireActivity().startActivity(new Intent(this.requireActivity(), ReaderActivity.class)
        .putExtras(extras)
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
  }

  public final void setSourceEnabled(
      final SourceInfo config,
      final boolean isEnabled
  ) {
    final var id = config.id;
    PrefsStoreCompanion companion = PrefsStore.companion;
    String disabledKey = "shared_pref_disabled_sources";
    // The stored set is copied into a new HashSet and changed there; the copy is what gets written
    // back. A missing key starts from an empty set.
    var disabledIds = new HashSet<>(
        PrefsStore.preferences(App.context).getStringSet(disabledKey, new HashSet<>()));

    if (isEnabled) {
      // Ids are stored as strings, and adding or removing one that is already in the wanted state
      // changes nothing. For example, {"3"} stays {"3"} when enabling 5 and becomes {"3","5"} when
      // disabling 5.
      disabledIds.remove(String.valueOf(id));
    } else {
      disabledIds.add(String.valueOf(id));
    }

    PrefsStore.edit(App.context).putStringSet(disabledKey, disabledIds).apply();
  }

  @Override
  public final View onCreateView(
      final LayoutInflater inflater,
      final ViewGroup container) {
    View view = inflater.inflate(R.layout.fragment_explore, container, false);
    // Tracks the view being looked up so a missing one can be reported by name.
    int missingId = R.id.continueBtn;
    // Twelve views are looked up in a fixed order, and missingId is updated before each one so the
    // throw names the first one that is absent.
    MaterialButton continueBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.continueBtn);
    if (continueBtn != null) {
      missingId = R.id.continue_reading;
      MaterialCardView continueReading =
          (MaterialCardView) ViewBindings.findChildViewById(view, R.id.continue_reading);
      if (continueReading != null) {
        missingId = R.id.continue_reading_info;
        TextView continueReadingInfo =
            (TextView) ViewBindings.findChildViewById(view, R.id.continue_reading_info);
        if (continueReadingInfo != null) {
          missingId = R.id.lastReadChapter;
          TextView lastReadChapter = (TextView) ViewBindings.findChildViewById(view, R.id.lastReadChapter);
          if (lastReadChapter != null) {
            missingId = R.id.lastReadTimestamp;
            TextView lastReadTimestamp =
                (TextView) ViewBindings.findChildViewById(view, R.id.lastReadTimestamp);
            if (lastReadTimestamp != null) {
              missingId = R.id.manage_sources;
              MaterialButton manageSources =
                  (MaterialButton) ViewBindings.findChildViewById(view, R.id.manage_sources);
              if (manageSources != null) {
                missingId = R.id.novel_cover;
                ImageView novelCover = (ImageView) ViewBindings.findChildViewById(view, R.id.novel_cover);
                if (novelCover != null) {
                  missingId = R.id.novel_cover_layout;
                  MaterialCardView novelCoverLayout =
                      (MaterialCardView) ViewBindings.findChildViewById(view, R.id.novel_cover_layout);
                  if (novelCoverLayout != null) {
                    missingId = R.id.novelTitle;
                    TextView novelTitle = (TextView) ViewBindings.findChildViewById(view, R.id.novelTitle);
                    if (novelTitle != null) {
                      missingId = R.id.source_info;
                      // source_info must exist, but it is only checked and is not kept in the
                      // binding.
                      if ((TextView) ViewBindings.findChildViewById(view, R.id.source_info) != null) {
                        missingId = R.id.source_list;
                        RecyclerView sourceList =
                            (RecyclerView) ViewBindings.findChildViewById(view, R.id.source_list);
                        if (sourceList != null) {
                          missingId = R.id.sources_hint;
                          TextView sourcesHint =
                              (TextView) ViewBindings.findChildViewById(view, R.id.sources_hint);
                          if (sourcesHint != null) {
                            NestedScrollView root;
                            // Assumes the layout's root is a NestedScrollView; the same view is
                            // both the binding root and the returned view.
                            binding = new ChapterPanelBinding(root = (NestedScrollView) view, continueBtn,
                                continueReading, continueReadingInfo, lastReadChapter, lastReadTimestamp,
                                manageSources, novelCover, novelCoverLayout, novelTitle, sourceList,
                                sourcesHint);
                            return root;
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
