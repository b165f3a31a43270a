/*
 * Keeps the header binding so HistoryAdapter can write the section title into its TextView when
 * binding header rows.
 */
package app.history;

import android.widget.TextView;

import app.core.HistoryHeaderBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class HeaderViewHolder extends ViewHolder {
    public final HistoryHeaderBinding binding;

    public HeaderViewHolder(HistoryHeaderBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
