/*
 * Screen helpers: one rebuilds the chapter the reader opens from a history entry, and the other
 * hands back the activity's navigation controller.
 */
package utils;

import android.app.Activity;

import model.ChapterEntity;
import model.HistoryItem;

import androidx.navigation.NavController;

/** Helpers the screens share. */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * The chapter a history entry was read in, as the reader takes it under "key_chapter": the
     * chapter's own columns, without the reading position and the novel's name and cover.
     */
    public static ChapterEntity chapterFromHistory(HistoryItem entry) {
        // A new entity on every call; a null entry throws NullPointerException at the first field
        // read.
        ChapterEntity chapter = new ChapterEntity();
        chapter.url = entry.url;
        chapter.novelUrl = entry.novelUrl;
        chapter.content = entry.content;
        chapter.name = entry.name;
        chapter.updated = entry.updated;
        chapter.id = entry.id;
        return chapter;
    }

    /** The navigator of the activity's nav host; it throws when the activity has none. */
    public static NavController navController(Activity activity) {
        // Pure delegation, so its result and its failures are those of findNavController.
        return navigation.NavigationAndTypefaceUtil.findNavController(activity);
    }
}
