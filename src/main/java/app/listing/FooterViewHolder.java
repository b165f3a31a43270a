/*
 * Holds a footer's inflated binding and uses its root as the item view, so binds can reach the
 * child views.
 */
package app.listing;

import androidx.annotation.NonNull;

import bindings.LayoutBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

final public class FooterViewHolder extends ViewHolder {
    public final LayoutBinding binding;

    public FooterViewHolder(@NonNull LayoutBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
