/*
 * Routes clicks on the details screen to their actions, with one instance per button and kind
 * choosing the action. Reading starts on a background executor, which looks up the history entry
 * and a chapter. It then returns to the main thread through view.post before open starts
 * ReaderActivity. Library changes run on the database executor.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.callbacks.RemoveLibraryTask;
import app.core.WorkDatabaseQuery;
import app.data.EntityWriter;
import app.repository.SourceRepository;
import app.source.SourceRegistry;

import java.util.List;

import model.ChapterEntity;
import model.HistoryItem;
import model.LibraryItem;

import org.garratec.garratec.R;
import org.garratec.garratec.database.GarratecDatabase;
import org.garratec.garratec.ui.details.Details;
import org.garratec.garratec.ui.reader.ReaderActivity;

import utils.AppUtils;

/**
 * The details screen's buttons: kind 0 export card, 1 back, 2 summary toggle, 3 read, 4 add to or
 * remove from the library, 5 share, 6 site card, 7 chapters card.
 */
public final class DetailsClickListener implements View.OnClickListener {
    public final Details details;
    public final int kind;

    public DetailsClickListener(Details details, int kind) {
        this.details = details;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        LibraryItem novel = details.novel;
        // Without a novel only back and the summary toggle act, as the export dialog and the
        // chapters sheet show nothing then.
        if (novel == null && kind != 1 && kind != 2) return;
        switch (kind) {
            case 0 -> details.actionHandler.showExportDialog(novel);
            case 1 -> details.requireActivity().onBackPressed();
            case 2 -> {
                details.summaryExpanded = !details.summaryExpanded;
                // Collapsed shows four lines and expanded has no line limit; the toggle's label
                // switches with it.
                details.binding.summary.setMaxLines(details.summaryExpanded ? Integer.MAX_VALUE : 4);
                details.binding.summaryToggle.setText(details.summaryExpanded ? R.string.details_show_less
                        : R.string.details_read_more);
            }
            // The last chapter read, else the source's first chapter.
            case 3 -> SourceRepository.executor.execute(() -> {
                // The lookup and the source call block, hence the executor; the history query by
                // the novel's URL yields the entry to continue from, or null.
                HistoryItem last = (HistoryItem) androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(GarratecDatabase.getInstance(), true, false,
                        new WorkDatabaseQuery(novel.url, 12));
                ChapterEntity chapter = null;
                String error = null;
                try {
                    if (last != null) chapter = AppUtils.chapterFromHistory(last);
                    else {
                        List chapters = SourceRegistry.getSource(novel.sourceId).getChapters(novel);
                        // An empty chapter list leaves chapter null, which shows the failure text
                        // with a null message.
                        if (!chapters.isEmpty()) chapter = (ChapterEntity) chapters.get(0);
                    }
                } catch (Exception e) {
                    // Any failure, from the history conversion or from the source, ends here, and
                    // its message goes to the status line.
                    error = e.getMessage();
                }
                // These copies are effectively final locals, as the posted lambda requires.
                ChapterEntity first = chapter;
                String message = error;
                // Back on the main thread; the binding check skips the update when the screen's
                // view is gone by then.
                view.post(() -> {
                    if (first != null) open(details, novel, first, last);
                    else if (details.binding != null) details.binding.chaptersStatus
                            .setText(details.getString(R.string.details_load_failed, String.valueOf(message)));
                });
            });
            // inLibrary, set by DetailsObserver from the library row, decides between removing the
            // novel and writing it as a library row.
            case 4 -> GarratecDatabase.databaseExecutor.execute(details.inLibrary ? new RemoveLibraryTask(novel, 3)
                    : () -> androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(GarratecDatabase.getInstance(), false, true, new EntityWriter(novel, 0)));
            case 5 -> details.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                    .setType("text/plain").putExtra(Intent.EXTRA_TEXT, novel.url), null));
            case 6 -> details.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(novel.url)));
            // Kind 7 and any unlisted kind open the chapters sheet.
            default -> details.showChapters();
        }
    }

    /** Opens the reader at chapter, with the history entry it continues from, if any. */
    public static void open(androidx.fragment.app.Fragment from, LibraryItem novel, ChapterEntity chapter, HistoryItem last) {
        Bundle extras = new Bundle();
        extras.putParcelable("key_novel", novel);
        extras.putParcelable("key_chapter", chapter);
        if (last != null) extras.putParcelable("key_history", last);
        // With CLEAR_TOP and SINGLE_TOP, a ReaderActivity already in the task is brought forward
        // with the new extras instead of a second reader being stacked.
        from.startActivity(new Intent(from.requireActivity(), ReaderActivity.class).putExtras(extras)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
