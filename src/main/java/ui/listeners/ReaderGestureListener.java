/*
 * Toggles the reader toolbars on a confirmed single tap. It flips the activity's shared visibility
 * flag, then slides the top toolbar in direction -1 and the bottom toolbar in direction 1 to
 * match.
 */
package ui.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

import org.garratec.garratec.ui.reader.ReaderActivity;

public final class ReaderGestureListener extends GestureDetector.SimpleOnGestureListener {

	public final ReaderActivity activity;

	public ReaderGestureListener(ReaderActivity activity) {
		this.activity = activity;
	}

	@Override public final boolean onSingleTapConfirmed(MotionEvent event) {
		activity.toolbarsVisible = !activity.toolbarsVisible;
		ReaderActivity.slideToolbar(-1, activity.binding.topToolbar, activity.toolbarsVisible);
		ReaderActivity.slideToolbar(1, activity.binding.bottomToolbar, activity.toolbarsVisible);
		// Returning true marks the tap as consumed.
		return true;
	}
}
