/*
 * Handles taps on Explore's continue-reading card, reading the entry that ReadHistoryObserver
 * stored in lastReadEntry.
 */
package explore;

import android.os.Bundle;
import android.view.View;

import model.LibraryItem;

import org.garratec.garratec.R;
import org.garratec.garratec.ui.explore.Explore;

import utils.AppUtils;

/**
 * The continue-reading card of Explore: kind 0 (the cover) opens the novel's details, the other
 * kinds (the card, its button) open the reader at the last chapter read.
 */
public final class SectionClickListener implements View.OnClickListener {
    public final Explore explore;
    public final int kind;

    public SectionClickListener(Explore explore, int kind) {
        this.explore = explore;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            explore.openReader();
            return;
        }
        var entry = explore.lastReadEntry;
        // With no entry read yet there is nothing to open, so the tap does nothing.
        if (entry == null) return;
        var args = new Bundle();
        // Details gets a new LibraryItem built from only the entry's novel URL and source id.
        args.putParcelable("key_novel", new LibraryItem(entry.novelUrl, entry.sourceId));
        AppUtils.navController(explore.requireActivity()).navigate(R.id.explore_fragment_to_details, args, null);
    }
}
