/*
 * Reads the novel from the arguments in onCreate. onCreateView then fetches the source's chapter
 * list on SourceRepository.executor and posts the result back to the view's thread, where it is
 * added to chapters and the adapter is notified. A failed fetch replaces the title with the
 * load-failed text and the exception's message.
 */
package org.garratec.garratec.ui.chapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.SourceRepository;
import app.source.SourceRegistry;

import java.util.ArrayList;
import java.util.List;

import model.LibraryItem;

import org.garratec.garratec.R;

/** The sheet of a novel's chapters ("key_novel"), in the source's order; a tap opens the reader there. */
public class Chapters extends DialogFragment {
    public LibraryItem novel;
    public final ArrayList chapters = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, novel stays null and onCreateView throws at novel.name, so the sheet
        // must be opened with "key_novel".
        if (mArguments != null) novel = mArguments.getParcelable("key_novel");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.sheet_chapters, container, false);
        TextView title = view.findViewById(R.id.chapters_title);
        title.setText(novel.name);
        RecyclerView list = view.findViewById(R.id.chapters_list);
        list.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        ChapterAdapter adapter = new ChapterAdapter(this);
        list.setAdapter(adapter);
        // The background task reads this local, not the field.
        LibraryItem novel = this.novel;
        SourceRepository.executor.execute(() -> {
            try {
                List loaded = SourceRegistry.getSource(novel.sourceId).getChapters(novel);
                // Only the main thread may touch the list and adapter, and view.post delivers the
                // work there.
                view.post(() -> {
                    chapters.addAll(loaded);
                    adapter.notifyDataSetChanged();
                });
            } catch (Exception e) {
                view.post(() -> title.setText(view.getContext().getString(R.string.details_load_failed, e.getMessage())));
            }
        });
        return view;
    }
}
