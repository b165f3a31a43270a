/*
 * Declares the geometry hooks that a side sheet's edge implementation fills in. It also adds
 * static helpers that turn an export job's status, phase and counts into the text and progress
 * mode of its row.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import android.content.Context;

import app.epub.export.DownloadStatus;
import app.epub.export.ExportJob;

import org.garratec.garratec.R;

/**
 * Two roles under one name, as the code uses it: the side sheet's edge geometry (Material's
 * SheetDelegate, which SideSheetEdgeDelegate extends) and the export status helpers.
 */
public abstract class AppUtils {
    public abstract int getViewOffset(View child);

    public abstract int getScrollRange();

    public abstract int getBehaviorOffset(CoordinatorLayout parent);

    public abstract int getChildCount();

    public abstract int getMinHeight();

    public abstract int getMaxHeight();

    public abstract int getCurrentHeight();

    public abstract boolean canFlingBy(float velocityX);

    public abstract boolean isViewAttached(View child);

    public abstract boolean isPointInside(float velocityX, float velocityY);

    public abstract boolean shouldSnapTo(View child, float velocity);

    public abstract void setVerticalMargins(MarginLayoutParams params, int unscaledMargins, int extraMargin);

    public abstract void setTopMargin(MarginLayoutParams params, int margin);

    public abstract int getTopMargin(MarginLayoutParams params);

    public abstract int getBottomMargin(MarginLayoutParams params);

    public abstract float getScaleForIndex(int position);

    /** The line under an export's title: its state, and for a running one what it is doing. */
    public static String getStatusText(Context context, ExportJob job) {
        // QUEUED, PAUSED, FAILED and COMPLETED each map straight to one string; COMPLETED also
        // names the output file.
        switch (job.status) {
            case QUEUED: return context.getString(R.string.export_status_queued);
            case PAUSED: return context.getString(R.string.export_status_paused);
            // The missing count is passed twice, once to pick the plural form and once as the
            // number in the text, so 1 and 5 missing chapters read differently.
            case INCOMPLETE: return context.getResources().getQuantityString(
                    R.plurals.export_missing_chapters, job.getMissingCount(), job.getMissingCount());
            case FAILED: return context.getString(R.string.export_status_failed);
            case COMPLETED: return context.getString(R.string.export_status_done, job.outputName);
            // Every other status is described by its phase, and a pending interrupt takes
            // precedence over the phase.
            default:
                if (job.interruptRequested) return context.getString(R.string.export_status_waiting);
                if (job.phase == 1) return context.getString(R.string.export_status_chapters);
                if (job.phase == 3) return context.getString(R.string.export_status_building);
                // Any phase other than 1 or 3 shows done of total, e.g. 12 and 40 for twelve of
                // forty chapters done.
                return context.getString(R.string.export_status_content, job.getDoneCount(), job.getChapterCount());
        }
    }

    /** Progress has no measure while a running export loads the chapter list or waits for a network. */
    public static boolean isDownloadRunning(ExportJob job) {
        // True only for a running job that is in phase 1 or has an interrupt pending. A running
        // job in phase 2 with no interrupt gives false, so its progress can be shown as a count.
        return job.status == DownloadStatus.RUNNING && (job.phase == 1 || job.interruptRequested);
    }
}
