/*
 * Joins two lists in one RecyclerView: the novels first, then the footer adapter's rows, with view
 * type 0 for novels and 1 for footer rows. The footer is driven through its own methods, and its
 * change notices are shifted past the novels before being passed on. The novels list is read
 * directly, so whoever changes it must notify this adapter.
 */
package paging;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listing.LoadFooterAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import model.LibraryItem;

import org.garratec.garratec.R;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * A paged list of novels (layout item_novel) with the footer's row after them; a tap on a novel
 * opens its details.
 */
public final class NovelListAdapter extends Adapter<ViewHolder> implements View.OnClickListener {
    public final List novels;
    public final LoadFooterAdapter footer;

    public NovelListAdapter(List novels, LoadFooterAdapter footer) {
        this.novels = novels;
        this.footer = footer;
        // The footer counts its row from 0; in this list it comes after the novels.
        footer.observable.registerObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                observable.notifyItemRangeChanged(novels.size() + positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // With 20 novels, a footer row inserted at 0 is announced at 20.
                observable.notifyItemRangeInserted(novels.size() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                observable.notifyItemRangeRemoved(novels.size() + positionStart, itemCount);
            }
        });
    }

    @Override
    public int getItemCount() {
        return novels.size() + footer.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < novels.size() ? 0 : 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer always gets its own view type 0 and its own position 0, whatever the row's
        // place in this list.
        if (viewType == 1) return footer.onCreateViewHolder(parent, 0);
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_novel, parent, false);
        // This adapter is the one listener for every novel row, and onClick finds the row from its
        // holder.
        row.setOnClickListener(this);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position >= novels.size()) {
            footer.onBindViewHolder(holder, 0);
            return;
        }
        LibraryItem novel = (LibraryItem) novels.get(position);
        ((TextView) holder.itemView.findViewById(R.id.novel_name)).setText(novel.name);
        ImageView cover = holder.itemView.findViewById(R.id.novel_cover);
        Glide.with(cover.getContext()).load(novel.cover).centerCrop().into(cover);
    }

    @Override
    public void onClick(View row) {
        // NO_POSITION means the row is being removed or its place is not settled yet, so the tap
        // is ignored.
        int position = RecyclerView.getChildViewHolderInt(row).getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        Bundle args = new Bundle();
        // The tapped novel is passed to the details screen under key_novel.
        args.putParcelable("key_novel", (LibraryItem) novels.get(position));
        navigation.NavigationAndTypefaceUtil.findNavController(row).navigate(R.id.details_fragment, args, null);
    }
}
