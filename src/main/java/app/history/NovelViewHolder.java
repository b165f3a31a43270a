/*
 * Binds one history novel row and wires its views to listeners that share this holder. The row's
 * main layout opens the reader on click and asks for removal on long press. The card opens the
 * details screen, and the button asks for removal. getNovel resolves the row's item at the moment
 * of the event, so the listeners act on the current list.
 */
package app.history;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import ui.binding.StatusBinding;

public final class NovelViewHolder extends ViewHolder {
    public final HistoryAdapter adapter;
    public final StatusBinding binding;

    public NovelViewHolder(HistoryAdapter adapter, StatusBinding binding) {
        super((ConstraintLayout) binding.container);
        this.adapter = adapter;
        this.binding = binding;

        View itemLayout = (ConstraintLayout) binding.progressView;
        // The kinds 0, 1 and 2 match the branches in ItemClickListener: reader, details and
        // removal.
        itemLayout.setOnClickListener(new ItemClickListener(this, 0));
        ((MaterialCardView) binding.secondaryContainer).setOnClickListener(new ItemClickListener(this, 1));
        ((Button) binding.emptyView).setOnClickListener(new ItemClickListener(this, 2));
        // Kind 0 of ItemLongClickListener expects this holder to be a NovelViewHolder.
        itemLayout.setOnLongClickListener(new ItemLongClickListener(this, 0));
    }

    public final model.HistoryItem getNovel() {
        int position = getAdapterPosition();
        // Returns null while the holder is not bound to an adapter position.
        if (position == -1) return null;
        // A header row also yields null here, because its novel field is null.
        return ((HistoryItem) adapter.differ.currentList.get(position)).novel;
    }
}
