/*
 * Reacts to values emitted to the reader, with the type code choosing the handling. Type 0 shows a
 * loaded chapter, 1 shows a load error with a retry, 2 sorts and applies the chapter list, and any
 * other code shows a plain message. The value is cast to a different class for each type, so each
 * instance must observe a source that emits the matching kind of value.
 */
package ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.garratec.garratec.R;
import org.garratec.garratec.ui.reader.ReaderActivity;

import com.google.android.material.snackbar.Snackbar;

import model.ChapterEntity;

import app.sort.ChapterOrder;

public final class ReaderObserver implements Observer {

	public final int type;
	public final ReaderActivity activity;

	public ReaderObserver(ReaderActivity activity, int type) {
		this.type = type;
		this.activity = activity;
	}

	@Override public final void onChanged(Object object) {
		switch (type) {
			case 0 -> ReaderActivity.onChapterLoaded(activity, (ChapterEntity) object);
			case 1 -> {
				String error = (String) object;
				// A null or empty string means there is no error, so nothing changes. Otherwise
				// the loading flag is cleared and the spinner is hidden before the snackbar
				// appears, so a retry can start a new load.
				if (error != null && !error.isEmpty()) {
					activity.loading = false;
					activity.binding.progress.hide();
					View view = activity.binding.root;
					Snackbar snackbar = Snackbar.make(view, view.getResources().getText(R.string.chapter_load_failed), Snackbar.LENGTH_LONG);
					// The retry runs action 0 of ReaderClickListener, which recreates the activity
					// when the adapter has no items and otherwise loads the next chapter.
					snackbar.setAction(R.string.retry, new ReaderClickListener(activity, 0));
					snackbar.show();
				}
			}
			case 2 -> {
				ReaderActivity reader = activity;
				// The emitted list is copied into a new ArrayList before sorting, so the caller's
				// list keeps its order.
				List chapters = new ArrayList<>((List) object);
				Collections.sort(chapters, new ChapterOrder(4));
				reader.chapters = chapters;
				// Looks up the selectedUrl if one is set and otherwise the chapterUrl, stores the
				// match in currentChapter and shows it.
				reader.showChapter(reader.currentChapter = reader.findChapter((reader.selectedUrl == null ? reader.chapterUrl : reader.selectedUrl)));
				reader.checkPosition();
			}
			default -> {
				String error = (String) object;
				activity.getClass();
				if (error != null && !error.isEmpty()) {
					Snackbar.make(activity.binding.root, error, Snackbar.LENGTH_LONG).show();
				}
			}
		}
	}
}
