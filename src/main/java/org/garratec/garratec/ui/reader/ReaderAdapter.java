/*
 * Turns each loaded chapter into rows and shows them. add splits a chapter into one Line per
 * title, paragraph or image, and the view type worked out from a Line decides whether a TextView
 * or an ImageView holds it. Lines are only ever appended, so earlier chapters keep their positions
 * as later ones arrive.
 */
package org.garratec.garratec.ui.reader;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.regex.Matcher;

import app.text.HtmlText;

import model.ChapterEntity;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * The reader's rows: each loaded chapter in turn, its title and then each block of its text, a
 * paragraph or an image. items holds one Line a row.
 */
public final class ReaderAdapter extends Adapter<ViewHolder> {
    /** A row: its chapter, its place there (the title is 0), and its text, or with no text its image's URL. */
    public static final class Line {
        public final ChapterEntity chapter;
        public final int index;
        public final String text;
        public final String image;

        Line(ChapterEntity chapter, int index, String text, String image) {
            this.chapter = chapter;
            this.index = index;
            this.text = text;
            this.image = image;
        }
    }

    public final ArrayList items = new ArrayList();

    /** Appends a chapter. Its text holds blocks apart by blank lines; a block [img]url[/img] is an image. */
    public void add(ChapterEntity chapter) {
        int start = items.size();
        // A null name becomes an empty string, so the title always has text and is never taken for
        // an image row.
        items.add(new Line(chapter, 0, chapter.name == null ? "" : chapter.name, null));
        // Blocks split at a line break, any whitespace, then another line break. Blank blocks are
        // dropped and take no index, so "A\n\nB\n \nC" gives the title 0, A 1, B 2 and C 3.
        for (String block : chapter.content == null ? new String[0] : chapter.content.split("\n\\s*\n")) {
            Matcher image = HtmlText.IMG_TAG_PATTERN.matcher(block.trim());
            // The block is tested trimmed so spaces around the tag still match, and the URL is the
            // first group, trimmed.
            if (image.matches()) items.add(new Line(chapter, items.size() - start, null, image.group(1).trim()));
            else if (!block.isBlank()) items.add(new Line(chapter, items.size() - start, block.trim(), null));
        }
        // The count is never below 1, since the title row is always added.
        observable.notifyItemRangeInserted(start, items.size() - start);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** 0 a paragraph, 1 an image, 2 a chapter's title. */
    @Override
    public int getItemViewType(int position) {
        Line line = (Line) items.get(position);
        return line.text == null ? 1 : line.index == 0 ? 2 : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        // This is 16 dp in pixels. At density 2, pad is 32, a paragraph gets 16 above and below,
        // and a title gets 64 above.
        int pad = Math.round(16 * density);
        if (viewType == 1) {
            ImageView image = new ImageView(parent.getContext());
            image.setAdjustViewBounds(true);
            image.setPadding(pad, pad / 2, pad, pad / 2);
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(image);
        }
        TextView text = new TextView(parent.getContext());
        text.setPadding(pad, viewType == 2 ? pad * 2 : pad / 2, pad, pad / 2);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewType == 2 ? 22 : 18);
        text.setLineSpacing(0, 1.3f);
        if (viewType == 2) text.setTypeface(Typeface.DEFAULT_BOLD);
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(text);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Line line = (Line) items.get(position);
        if (line.text == null) Glide.with(holder.itemView).load(line.image).into((ImageView) holder.itemView);
        else ((TextView) holder.itemView).setText(line.text);
    }
}
