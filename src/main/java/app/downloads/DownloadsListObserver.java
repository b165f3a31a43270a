/*
 * Receives each new export job list and copies it into the adapter. It then chooses between a
 * per-item refresh and a full rebind, and toggles the empty-state view.
 */
package app.downloads;

import androidx.lifecycle.Observer;

import app.epub.export.ExportJob;
import layouts.EmptyStateBinding;
import app.views.StateViews;

import java.util.List;

import org.garratec.garratec.R;
import org.garratec.garratec.ui.downloads.DownloadsActivity;

public final class DownloadsListObserver implements Observer<List<ExportJob>> {

  public final DownloadsActivity activity;
  public final DownloadsAdapter adapter;

  public DownloadsListObserver(DownloadsActivity activity, DownloadsAdapter adapter) {
    this.activity = activity;
    this.adapter = adapter;
  }

  @Override
  public void onChanged(List<ExportJob> updated) {
    int newSize = updated.size();
    int oldSize = adapter.items.size();
    boolean same = newSize == oldSize;
    // The same ids in the same order allow an in-place refresh instead of a full rebind.
    for (int i = 0; same && i < newSize; i++) {
      same = updated.get(i).id.equals(adapter.items.get(i).id);
    }
    // The items are replaced before notifying so the adapter binds from the new list. Going from
    // old [a, b] to new [a, b] gives a range change with PAYLOAD_UPDATE, while new [b, a] or [a]
    // triggers notifyDataSetChanged.
    adapter.items.clear();
    adapter.items.addAll(updated);
    if (same) {
      adapter.observable.notifyItemRangeChanged(
          0, adapter.items.size(), DownloadsAdapter.PAYLOAD_UPDATE);
    } else {
      adapter.notifyDataSetChanged();
    }
    if (updated.isEmpty()) {
      StateViews.showEmpty(
          (EmptyStateBinding) activity.binding.emptyView,
          R.drawable.ic_download,
          R.string.downloads_empty_title,
          R.string.downloads_empty);
    } else {
      StateViews.hide((EmptyStateBinding) activity.binding.emptyView);
    }
  }
}
