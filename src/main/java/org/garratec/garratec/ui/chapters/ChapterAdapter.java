/*
 * Shows one row per entry of the sheet's chapters list, counting that list directly, so it follows
 * whatever Chapters has added and notified. A tap opens the chapter through
 * DetailsClickListener.open and closes the sheet.
 */
package org.garratec.garratec.ui.chapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import listeners.DetailsClickListener;

import model.ChapterEntity;

import org.garratec.garratec.R;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/** The rows of the chapters sheet (layout item_chapter): a chapter's name; a tap reads it. */
public final class ChapterAdapter extends Adapter<ViewHolder> {
    public final Chapters sheet;

    public ChapterAdapter(Chapters sheet) {
        this.sheet = sheet;
    }

    @Override
    public int getItemCount() {
        return sheet.chapters.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter, parent, false));
        holder.itemView.setOnClickListener(row -> {
            int position = holder.getAdapterPosition();
            // -1 means the row has no adapter position, as while it is being removed; the tap is
            // then ignored.
            if (position == -1) return;
            DetailsClickListener.open(sheet, sheet.novel, (ChapterEntity) sheet.chapters.get(position), null);
            // The sheet is dismissed after open, so it closes only once the chapter has been
            // handed on.
            sheet.dismiss();
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((ChapterEntity) sheet.chapters.get(position)).name);
    }
}
