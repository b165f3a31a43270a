/*
 * Feeds a RecyclerView from a list of ExportJob objects, inflating item_download rows and wrapping
 * their views in a DownloadItemBinding held by a DownloadViewHolder. A full bind sets the title,
 * loads the cover with Glide, then hands the job state to the holder's bind method, while a bind
 * carrying PAYLOAD_UPDATE calls only that method. Row ids come from each job's id, and the list is
 * indexed directly by position, so code that changes items must notify the adapter for the same
 * positions.
 */
package app.downloads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.epub.export.ExportJob;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;
import java.util.List;

import org.garratec.garratec.R;
import org.garratec.garratec.ui.downloads.DownloadsActivity;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import ui.binding.DownloadItemBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Binds {@link ExportJob} instances to the downloads list.
 */
public final class DownloadsAdapter extends Adapter<ViewHolder> {

    /** Payload for rebinding only the job state, leaving title and cover as they are. */
    public static final Object PAYLOAD_UPDATE = new Object();

    public final DownloadsActivity activity;
    /**
     * Backing list read in place by getItemCount, getItemId and both bind paths.
     */
    public final ArrayList<ExportJob> items = new ArrayList<>();

    public DownloadsAdapter(DownloadsActivity activity) {
        this.activity = activity;
        // Stable ids let RecyclerView match rows across data changes by getItemId rather than by
        // position.
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The job id string is reduced to its int hashCode and widened to long, so equal ids
        // always give equal item ids.
        return items.get(position).id.hashCode();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        bindItem((DownloadViewHolder) holder, position);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position, List payloads) {
        DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
        // Payloads may hold several objects from queued notifications; if any is PAYLOAD_UPDATE
        // only the state is rebound, otherwise, including an empty list, the whole row is bound.
        if (payloads.contains(PAYLOAD_UPDATE)) {
            viewHolder.bind(items.get(position));
        } else {
            bindItem(viewHolder, position);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false);
        // The id of the first child view that could not be found is reported below.
        int missingId = R.id.action_primary;
        MaterialButton actionPrimary = (MaterialButton) ViewBindings.findChildViewById(view, R.id.action_primary);
        if (actionPrimary != null) {
            missingId = R.id.action_secondary;
            MaterialButton actionSecondary = (MaterialButton) ViewBindings.findChildViewById(view, R.id.action_secondary);
            if (actionSecondary != null) {
                missingId = R.id.action_tertiary;
                MaterialButton actionTertiary = (MaterialButton) ViewBindings.findChildViewById(view, R.id.action_tertiary);
                if (actionTertiary != null) {
                    missingId = R.id.cover;
                    ImageView cover = (ImageView) ViewBindings.findChildViewById(view, R.id.cover);
                    if (cover != null) {
                        missingId = R.id.message;
                        TextView message = (TextView) ViewBindings.findChildViewById(view, R.id.message);
                        if (message != null) {
                            missingId = R.id.percent;
                            TextView percent = (TextView) ViewBindings.findChildViewById(view, R.id.percent);
                            if (percent != null) {
                                missingId = R.id.progress;
                                LinearProgressIndicator progress =
                                        (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress);
                                if (progress != null) {
                                    missingId = R.id.status;
                                    TextView status = (TextView) ViewBindings.findChildViewById(view, R.id.status);
                                    if (status != null) {
                                        missingId = R.id.title;
                                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                        if (title != null) {
                                            // Reached only when all nine child views were found;
                                            // the root is cast to MaterialCardView, so the
                                            // layout's root must be one.
                                            DownloadItemBinding itemBinding = new DownloadItemBinding(
                                                    (MaterialCardView) view, actionPrimary, actionSecondary,
                                                    actionTertiary, cover, message, percent, progress, status, title);
                                            return new DownloadViewHolder(this, itemBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the lookup that returned null: if cover is absent, the three buttons
        // were found and the message reports R.id.cover.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void bindItem(DownloadViewHolder holder, int position) {
        ExportJob item = items.get(position);
        DownloadItemBinding b = holder.binding;

        // Title and cover change only on full binds, so a PAYLOAD_UPDATE bind leaves the text and
        // image already shown.
        b.title.setText(item.novel.name);
        // Glide ties the request to the ImageView, and into() replaces any earlier load on that
        // recycled view.
        Glide.with(b.cover).load(item.novel.cover).centerCrop().into(b.cover);

        // Job state is bound by the holder, the same call the payload path makes on its own.
        holder.bind(item);
    }

}
