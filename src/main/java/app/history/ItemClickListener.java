/*
 * Handles the three click targets of a history novel row, selected by kind. Kind 0 opens
 * ReaderActivity with the novel, its chapter and its history entry. Kind 1 navigates to the
 * details screen. Any other kind asks the History fragment to confirm removal. Each branch does
 * nothing when the holder has no novel, for example while it is detached from a position.
 */
package app.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import model.HistoryItem;
import model.LibraryItem;

import org.garratec.garratec.R;
import org.garratec.garratec.ui.reader.ReaderActivity;

import utils.AppUtils;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final NovelViewHolder holder;

    public ItemClickListener(NovelViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                HistoryItem item = holder.getNovel();
                // getNovel returns null when the holder has no adapter position.
                if (item != null) {
                    Fragment fragment = holder.adapter.history;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("key_novel", new LibraryItem(item.novelUrl, item.sourceId));
                    bundle.putParcelable("key_chapter", AppUtils.chapterFromHistory(item));
                    // The reader receives three extras: the library key built from the URL and
                    // source ID, a chapter derived from the history entry, and the entry itself.
                    bundle.putParcelable("key_history", item);
                    // SINGLE_TOP together with CLEAR_TOP reuses an existing reader at the top of
                    // the task and removes any activities above it, instead of stacking a second
                    // reader.
                    fragment.requireActivity().startActivity(new Intent(fragment.requireActivity(), ReaderActivity.class)
                            .putExtras(bundle)
                            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
                break;
            }

            case 1: {
                HistoryItem item = holder.getNovel();
                if (item != null) {
                    Fragment fragment = holder.adapter.history;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("key_novel", new LibraryItem(item.novelUrl, item.sourceId));
                    // The details screen only needs key_novel, and it is reached through the
                    // navigation action rather than an Intent.
                    AppUtils.navController(fragment.requireActivity())
                            .navigate(R.id.history_fragment_to_details, bundle, null);
                }
                break;
            }

            // Kind 2 comes from the remove button in NovelViewHolder; removal is only requested
            // here and is confirmed by the fragment.
            default: {
                HistoryItem item = holder.getNovel();
                if (item != null) holder.adapter.history.confirmRemove(item);
            }
        }
    }
}
