/*
 * Shows the library's novels as rows of cover and title, with the observed list of novels as its
 * only data. onChanged replaces that list and redraws every row. onCreateViewHolder inflates
 * item_library and hands its views to LibraryViewHolder, which reads novels and fragment when a
 * row is tapped.
 */
package libraryadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import librarylist.LibraryViewHolder;

import model.LibraryItem;

import org.garratec.garratec.R;
import org.garratec.garratec.ui.library.Library;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/** The Library list; it observes the novel table and shows each list it is given. */
public final class LibraryAdapter extends Adapter<ViewHolder> implements Observer {
    public final Library fragment;
    /**
     * Starts empty, so getItemCount is 0 before the first update arrives.
     */
    public List<LibraryItem> novels = new ArrayList<>();

    public LibraryAdapter(Library fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // A null update is shown as an empty library.
        novels = value == null ? new ArrayList<>() : (List<LibraryItem>) value;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return novels.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_library, parent, false);
        // missingId names the first required view not found, so a layout without novelTitle fails
        // with that id in the message.
        int missingId = R.id.novel_cover;
        ImageView cover = (ImageView) ViewBindings.findChildViewById(view, R.id.novel_cover);
        if (cover != null) {
            missingId = R.id.novelTitle;
            TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.novelTitle);
            if (name != null) return new LibraryViewHolder(this, view, cover, name);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LibraryViewHolder row = (LibraryViewHolder) holder;
        LibraryItem novel = novels.get(position);
        row.name.setText(novel.name);
        // Glide loads the cover into the row's image, cropped to fill it; a recycled row's new
        // load takes the place of the old one.
        Glide.with(row.cover).load(novel.cover).centerCrop().into(row.cover);
    }
}
