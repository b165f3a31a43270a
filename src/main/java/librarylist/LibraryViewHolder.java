/*
 * Row holder for a library novel; its click and long-press listeners are attached once, when the
 * holder is created. Taps read the adapter's current novels list by position.
 */
package librarylist;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.history.ItemLongClickListener;

import libraryadapter.LibraryAdapter;

import org.garratec.garratec.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import utils.AppUtils;

/** A novel of the library: a tap opens its details, a long press offers to remove it. */
public final class LibraryViewHolder extends ViewHolder implements View.OnClickListener {
    public final LibraryAdapter adapter;
    public final ImageView cover;
    public final TextView name;

    public LibraryViewHolder(LibraryAdapter adapter, View view, ImageView cover, TextView name) {
        super(view);
        this.adapter = adapter;
        this.cover = cover;
        this.name = name;
        view.setOnClickListener(this);
        view.setOnLongClickListener(new ItemLongClickListener(this, 1));
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        // NO_POSITION comes while the row is being removed or the adapter has a pending update.
        // The size check covers a list that onChanged replaced since the row was bound.
        if (position == RecyclerView.NO_POSITION || position >= adapter.novels.size()) return;
        Bundle args = new Bundle();
        args.putParcelable("key_novel", adapter.novels.get(position));
        AppUtils.navController(adapter.fragment.requireActivity()).navigate(R.id.library_fragment_to_details, args, null);
    }
}
