/*
 * Shows a list of LibraryItem entries as cards built from layout item_novel. onCreateViewHolder
 * inflates a row and attaches the one click listener that every row shares. onBindViewHolder then
 * fills that row's name and loads its cover through Glide, center-cropped into the ImageView. The
 * adapter keeps no state of its own beyond the list and the listener.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import listeners.NovelClickListener;

import model.LibraryItem;

import org.garratec.garratec.R;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/** Cover cards of novels (layout item_novel); a tap goes to the listener. */
public final class NovelAdapter extends Adapter<ViewHolder> {
    /**
     * Kept by reference, not copied. getItemCount and onBindViewHolder read it on every call, so
     * after changing the list the caller must notify the adapter before the rows match it.
     */
    public final ArrayList novels;
    public final NovelClickListener listener;

    public NovelAdapter(ArrayList novels, NovelClickListener listener) {
        this.novels = novels;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return novels.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_novel, parent, false);
        // Attached once when a row is created rather than on every bind, because all rows share
        // the same listener; the listener receives the tapped row view, not a position.
        row.setOnClickListener(listener);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list is raw, so each element is cast here; an element that is not a LibraryItem
        // fails with ClassCastException at bind time, not when it is added.
        LibraryItem novel = (LibraryItem) novels.get(position);
        ((TextView) holder.itemView.findViewById(R.id.novel_name)).setText(novel.name);
        ImageView cover = holder.itemView.findViewById(R.id.novel_cover);
        Glide.with(cover.getContext()).load(novel.cover).centerCrop().into(cover);
    }
}
