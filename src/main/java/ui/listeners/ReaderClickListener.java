/*
 * Handles reader clicks according to an action code. Code 0 reloads the content and any other code
 * closes the activity.
 */
package ui.listeners;

import android.view.View;

import org.garratec.garratec.ui.reader.ReaderActivity;

public final class ReaderClickListener implements View.OnClickListener {

	public final int action;
	public final ReaderActivity activity;

	public ReaderClickListener(ReaderActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override public final void onClick(View view) {
		switch (action) {
			case 0 -> {
				// Nothing loaded yet: start over, otherwise retry the next chapter
				if (activity.adapter.items.size() == 0) {
					activity.recreate();
				} else {
					activity.loadNextChapter();
				}
			}
			// Every code other than 0 finishes the activity, so a new action needs its own case
			// placed before this default.
			default -> activity.finish();
		}
	}
}
