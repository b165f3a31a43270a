/*
 * Handles the positive button of confirmation dialogs and picks the work by kind. Kind 0 cancels
 * an export job through the downloads activity's view model. Kind 1 runs a dispatch task for a
 * history entry's novel URL on the database executor. Any other kind removes a library item on
 * that executor and shows a snackbar.
 */
package app.downloads;

import android.content.DialogInterface;

import app.callbacks.DispatchRunnable;
import app.callbacks.RemoveLibraryTask;
import app.epub.export.ExportJob;
import model.HistoryItem;
import model.LibraryItem;
import com.google.android.material.snackbar.Snackbar;

import org.garratec.garratec.database.GarratecDatabase;
import org.garratec.garratec.ui.downloads.DownloadsActivity;
import org.garratec.garratec.ui.library.Library;

public final class DialogActionListener implements DialogInterface.OnClickListener {

  public final int kind;
  public final Object target;
  public final Object payload;

  public DialogActionListener(Object target, int kind, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Each kind expects its own target and payload types, and a mismatched pair fails with
    // ClassCastException when the button is pressed.
    switch (kind) {
      case 0:
        var activity = (DownloadsActivity) target;
        ExportJob item = (ExportJob) payload;
        activity.viewModel.cancel(item.id);
        break;
      case 1:
        HistoryItem historyItem = (HistoryItem) payload;
        GarratecDatabase.databaseExecutor.execute(new DispatchRunnable(10, historyItem.novelUrl));
        break;
      default:
        var library = (Library) target;
        LibraryItem libraryItem = (LibraryItem) payload;
        GarratecDatabase.databaseExecutor.execute(new RemoveLibraryTask(libraryItem, 3));
        Snackbar
            .make(
                library.binding.root,
                "Removing novel from the library",
                0)
            .show();
        break;
    }
  }
}
