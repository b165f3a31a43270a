/*
 * Runs the per-job button actions on the downloads screen. The view holder creates one listener
 * per button with an action code. A click resolves that code through ActionKind and then pauses,
 * resumes, retries, cancels, opens or shares the export job through the activity and its view
 * model. One cancel path asks for confirmation first and hands the cancel to
 * DialogActionListener's positive button.
 */
package app.downloads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import app.actions.ActionKind;
import androidx.appcompat.app.AlertParams;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.epub.export.DownloadStatus;
import app.epub.export.ExportJob;
import app.epub.export.ExportManager;
import com.google.android.material.snackbar.Snackbar;

import org.garratec.garratec.R;
import org.garratec.garratec.ui.downloads.DownloadsActivity;

public final class DownloadActionListener implements View.OnClickListener {

  public final DownloadViewHolder holder;
  public final ExportJob item;
  public final int action;

  public DownloadActionListener(DownloadViewHolder holder, ExportJob item, int action) {
    this.holder = holder;
    this.item = item;
    this.action = action;
  }

  @Override
  public void onClick(View view) {
    DownloadViewHolder h = holder;
    ExportJob it = item;
    int actionCode = action;

    DownloadsActivity act = h.adapter.activity;
    // The holder's raw code is mapped by ActionKind.resolveAction, so the case numbers below are
    // the resolved kinds rather than the codes the holder set.
    switch (ActionKind.resolveAction(actionCode)) {
      case 0:
        act.viewModel.pause(it.id);
        break;

      case 1:
      case 2:
        act.viewModel.resume(it.id);
        break;

      case 3:
        ExportManager manager = act.viewModel;
        // The job is fetched fresh from the manager instead of using the clicked copy. Nothing
        // happens if the job is gone or is no longer INCOMPLETE. Otherwise it is flagged
        // allowMissing, requeued with its message cleared, and saved before the workers are
        // started.
        ExportJob existingJob = manager.findJob(it.id);
        if (existingJob != null && existingJob.status == DownloadStatus.INCOMPLETE) {
          existingJob.allowMissing = true;
          existingJob.status = DownloadStatus.QUEUED;
          existingJob.message = null;
          manager.saveJobs();
          manager.startWorkers();
        }
        break;

      case 4:
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(act);
        AlertParams titleParams = dialog.params;
        titleParams.title = titleParams.context.getText(R.string.export_cancel_title);
        AlertParams messageParams = dialog.params;
        messageParams.message = messageParams.context.getText(R.string.export_cancel_message);
        dialog.setPositiveButton(R.string.export_cancel, new DialogActionListener(act, 0, it));
        // A null listener makes the negative button only dismiss the dialog, so the job is kept.
        dialog.setNegativeButton(R.string.export_keep, null);
        dialog.show();
        break;

      case 5:
        try {
          Uri uri = Uri.parse(it.outputUri);
          // The read grant lets the chosen reader open the content URI. ActivityNotFoundException
          // is thrown when no installed app handles the EPUB type.
          Intent intent =
              new Intent(Intent.ACTION_VIEW)
                  .setDataAndType(uri, "application/epub+zip")
                  .addFlags(
                      Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
          act.startActivity(intent);
        } catch (ActivityNotFoundException e) {
          // The snackbar is anchored on the activity's root layout, and duration 0 is
          // Snackbar.LENGTH_LONG.
          View layout = (LinearLayout) act.binding.root;
          Snackbar.make(
                  layout,
                  layout.getResources().getText(R.string.export_no_reader),
                  0)
              .show();
        }
        break;

      case 6:
        Uri uri = Uri.parse(it.outputUri);
        String text = it.novel.name;
        Intent intent =
            new Intent(Intent.ACTION_SEND)
                .setType("application/epub+zip")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_SUBJECT, text)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        act.startActivity(Intent.createChooser(intent, it.outputName));
        break;

      case 7:
        // Cancels at once, without the confirmation dialog that the other cancel path shows.
        act.viewModel.cancel(it.id);
        break;

      default:
        break;
    }
  }
}
