/*
 * Holds one source row's binding and relays its switch to the adapter's listener. The adapter
 * registers this holder as the switch's change listener on each bind, after setting the switch
 * state. onCheckedChanged then looks up the row's current SourceInfo by adapter position before
 * calling setSourceEnabled.
 */
package adapters;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DispatchClickListener;

import databinding.ItemSourceBinding;


import org.garratec.garratec.ui.explore.Explore;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/** A source row; in manage mode its switch turns the source on or off. */
public final class SourceViewHolder extends ViewHolder implements CompoundButton.OnCheckedChangeListener {
    public final SourceAdapter adapter;
    public final ItemSourceBinding binding;

    public SourceViewHolder(SourceAdapter adapter, ItemSourceBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        itemView.setOnClickListener(new DispatchClickListener(this, 3, binding));
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The change is dropped when the row has no adapter position or the adapter has no
        // listener, so it is never applied to a stale index.
        int position = getAdapterPosition();
        Explore listener = adapter.listener;
        if (position != RecyclerView.NO_POSITION && listener != null) listener.setSourceEnabled(adapter.items.get(position), checked);
    }
}
