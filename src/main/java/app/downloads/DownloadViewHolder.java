/*
 * Binds one export job to a download row: the status line, an optional note, a progress bar with a
 * percentage, and up to three buttons whose labels and action codes depend on the job's status.
 * Each button gets a fresh DownloadActionListener that carries this holder and the job, so a
 * recycled row acts on the job it was last bound to.
 */
package app.downloads;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.epub.export.DownloadStatus;
import app.epub.export.ExportJob;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.util.AppUtils;

import java.util.Locale;

import org.garratec.garratec.R;

import ui.binding.DownloadItemBinding;

public final class DownloadViewHolder extends ViewHolder {

  public final DownloadsAdapter adapter;
  public final DownloadItemBinding binding;

  public DownloadViewHolder(DownloadsAdapter adapter, DownloadItemBinding binding) {
    super(binding.root);
    this.adapter = adapter;
    this.binding = binding;
  }

  public final void bind(ExportJob item) {
    Context context = binding.root.getContext();

    binding.statusText.setText(AppUtils.getStatusText(context, item));

    // The job's message is shown only for statuses other than COMPLETED and INCOMPLETE. A
    // completed job with missing chapters shows a plural count instead; for example, 3 missing
    // chapters picks the plural form and passes 3 as its argument.
    String message =
        item.status != DownloadStatus.COMPLETED && item.status != DownloadStatus.INCOMPLETE
            ? item.message
            : null;
    if (item.status == DownloadStatus.COMPLETED && item.missingChapters > 0) {
      message =
          context.getResources().getQuantityString(
              R.plurals.export_left_out_chapters, item.missingChapters, item.missingChapters);
    }
    binding.leftOutText.setText(message);
    binding.leftOutText.setVisibility(message == null ? View.GONE : View.VISIBLE);

    boolean showProgress = item.status != DownloadStatus.COMPLETED;
    binding.progress.setVisibility(showProgress ? View.VISIBLE : View.GONE);
    binding.percentText.setVisibility(showProgress ? View.VISIBLE : View.GONE);
    if (showProgress) {
      boolean shouldBeIndeterminate = AppUtils.isDownloadRunning(item);
      // The mode changes only when it differs from the current one. The bar is hidden during the
      // change because Material progress indicators do not allow switching indeterminate mode
      // while visible.
      if (binding.progress.isIndeterminate() != shouldBeIndeterminate) {
        binding.progress.setVisibility(View.INVISIBLE);
        binding.progress.setIndeterminate(shouldBeIndeterminate);
        binding.progress.setVisibility(View.VISIBLE);
      }
      if (!shouldBeIndeterminate) binding.progress.setProgressCompat(item.getProgress(), true);
      // The percentage is formatted in the default locale, so progress 42 shows as 42%.
      binding.percentText.setText(
          String.format(Locale.getDefault(), "%d%%", item.getProgress()));
    }

    // Action codes are handled by DownloadActionListener; 0 hides the button.
    switch (item.status.ordinal()) {
      // The cases follow DownloadStatus declaration order, so reordering that enum changes which
      // buttons each status gets. An unmatched ordinal leaves the buttons as the recycled row last
      // had them.
      case 0:
      case 1:
        binding.leftButton.setVisibility(View.GONE);
        setupButton(binding.middleButton, R.string.export_cancel, 5, item);
        setupButton(binding.rightButton, R.string.export_pause, 1, item);
        break;
      case 2:
        binding.leftButton.setVisibility(View.GONE);
        setupButton(binding.middleButton, R.string.export_cancel, 5, item);
        setupButton(binding.rightButton, R.string.export_resume, 2, item);
        break;
      case 3:
        setupButton(binding.leftButton, R.string.export_discard, 5, item);
        setupButton(binding.middleButton, R.string.export_build_anyway, 4, item);
        setupButton(binding.rightButton, R.string.retry, 3, item);
        break;
      case 4:
        binding.leftButton.setVisibility(View.GONE);
        setupButton(binding.middleButton, R.string.export_discard, 5, item);
        setupButton(binding.rightButton, R.string.retry, 3, item);
        break;
      case 5:
        setupButton(binding.leftButton, R.string.export_remove, 8, item);
        setupButton(binding.middleButton, R.string.export_share, 7, item);
        setupButton(binding.rightButton, R.string.export_open, 6, item);
        break;
      default:
        break;
    }
  }

  public final void setupButton(Button button, int textId, int action, ExportJob item) {
    if (action == 0) {
      button.setVisibility(View.GONE);
    } else {
      button.setVisibility(View.VISIBLE);
      button.setText(textId);
      // The new listener replaces any listener set by an earlier bind.
      button.setOnClickListener(new DownloadActionListener(this, item, action));
    }
  }

}
