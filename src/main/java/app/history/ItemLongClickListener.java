/*
 * Handles long presses for two kinds of row. Kind 0 is a history NovelViewHolder and leads to a
 * removal confirmation in the History fragment. Any other kind treats the target as a
 * LibraryViewHolder and builds a Material confirmation dialog for removing that novel from the
 * library. The return value tells Android whether the press was consumed.
 */
package app.history;

import android.view.View;

import java.util.List;

import androidx.appcompat.app.AlertDialogBuilder;

import androidx.appcompat.app.AlertParams;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import libraryadapter.LibraryAdapter;

import librarylist.LibraryViewHolder;

import dialogs.DismissClickListener;

import model.HistoryItem;
import model.LibraryItem;

import org.garratec.garratec.ui.library.Library;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.downloads.DialogActionListener;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final ViewHolder target;

    public ItemLongClickListener(ViewHolder target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                NovelViewHolder holder = (NovelViewHolder) target;
                HistoryItem item = holder.getNovel();
                if (item != null) holder.adapter.history.confirmRemove(item);
                // The press is consumed even when no novel is bound.
                return true;
            }

            default: {
                LibraryViewHolder holder = (LibraryViewHolder) target;

                // -1 is RecyclerView's no-position value, returned when the holder is not bound to
                // an adapter position.
                int position = holder.getAdapterPosition();
                LibraryAdapter adapter = holder.adapter;
                Library fragment = adapter.fragment;
                List novels = adapter.novels;

                boolean success = false;
                // The dialog is shown only with an attached fragment and a position inside the
                // list; with three novels, position 3 fails the check, and the method returns
                // false.
                if (fragment != null && position != -1 && position < novels.size()) {
                    LibraryItem novel = (LibraryItem) novels.get(position);

                    AlertDialogBuilder dialog = new MaterialAlertDialogBuilder(fragment.requireContext());
                    AlertParams params = dialog.params;

                    params.message = "Are you sure you want to remove novel from the library?";
                    params.positiveText = "Yes";
                    // Removal happens only when "Yes" is chosen, through DialogActionListener with
                    // the fragment and the selected novel; "Cancel" only dismisses the dialog.
                    params.positiveListener = new DialogActionListener(fragment, 2, novel);
                    params.negativeText = "Cancel";
                    params.negativeListener = new DismissClickListener(2);

                    dialog.show();
                    success = true;
                }

                // Returning false leaves the long press unconsumed when no dialog was shown.
                return success;
            }
        }
    }
}
