/*
 * Shows a mixed list of header and novel rows, held by an AsyncListDiffer whose current list
 * drives the item count, view types and binding. Rows with a null novel become HeaderViewHolder
 * instances, and all other rows become NovelViewHolder instances. NovelViewHolder reads the same
 * current list back through its adapter, and it reaches the History fragment through the history
 * field. Changes to the list reach the RecyclerView through an AdapterListUpdateCallback that is
 * registered as a differ listener.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.HistoryHeaderBinding;

import org.garratec.garratec.R;
import org.garratec.garratec.ui.history.History;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DifferExecutor;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import text.Formatters;

import ui.binding.StatusBinding;

import androidx.viewbinding.ViewBindings;

public final class HistoryAdapter extends Adapter<ViewHolder> {
    public final AsyncListDiffer differ;
    public final History history;

    public HistoryAdapter(History history) {
        // Forwards insert, remove, move and change notifications from the differ to this adapter.
        AdapterListUpdateCallback update = new AdapterListUpdateCallback(this);
        // read for its class-initialisation side effect
        Object mainThreadExecutor = AsyncListDiffer.MAIN_THREAD_EXECUTOR;
        DifferExecutor exec = new DifferExecutor(10, this);
        // The background pool is created lazily under the shared lock, so concurrent first
        // constructions build only one two-thread pool, and every adapter then reuses it.
        synchronized (AsyncDifferConfig.Builder.LOCK) {
            if (AsyncDifferConfig.Builder.backgroundExecutor == null) {
                AsyncDifferConfig.Builder.backgroundExecutor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService background = AsyncDifferConfig.Builder.backgroundExecutor;
        DifferExecutor bg_exec = new DifferExecutor(11, background);

        // The differ gets one executor wrapping this adapter and one wrapping the shared
        // background pool.
        differ = new AsyncListDiffer(exec, bg_exec);
        // Without this listener the differ's list updates would never reach the RecyclerView.
        differ.listeners.add(update);

        this.history = history;
    }

    @Override
    public final int getItemCount() {
        // An empty current list yields zero rows.
        return differ.currentList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 marks a header row, because it has no novel; type 1 marks a novel row.
        // onCreateViewHolder and onBindViewHolder rely on the same split.
        return ((HistoryItem) differ.currentList.get(position)).novel == null ? 0 : 1;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The header layout's root must itself be a TextView, and it is passed as both root and
        // title of the binding.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_history_header, parent, false);
            if (view == null) {
                throw new NullPointerException("rootView");
            }
            TextView header = (TextView) view;
            HistoryHeaderBinding binding = new HistoryHeaderBinding(header, header);
            return new HeaderViewHolder(binding);
        }

        View view = inflater.inflate(R.layout.item_history, parent, false);
        // missingId is advanced just before each lookup, so the exception names the first child
        // that is absent; for example, if novel_cover is not found, the message reports
        // R.id.novel_cover.
        int missingId = R.id.lastReadChapter;
        TextView lastReadChapter = (TextView) ViewBindings.findChildViewById(view, R.id.lastReadChapter);
        if (lastReadChapter != null) {
            missingId = R.id.lastReadTimestamp;
            TextView lastReadTimestamp = (TextView) ViewBindings.findChildViewById(view, R.id.lastReadTimestamp);
            if (lastReadTimestamp != null) {
                missingId = R.id.novel_cover;
                ImageView novelCover = (ImageView) ViewBindings.findChildViewById(view, R.id.novel_cover);
                if (novelCover != null) {
                    missingId = R.id.novel_cover_layout;
                    MaterialCardView novelCoverLayout =
                            (MaterialCardView) ViewBindings.findChildViewById(view, R.id.novel_cover_layout);
                    if (novelCoverLayout != null) {
                        missingId = R.id.novelTitle;
                        TextView novelTitle = (TextView) ViewBindings.findChildViewById(view, R.id.novelTitle);
                        if (novelTitle != null) {
                            // The root is used twice in the binding: as the container and again in
                            // a later slot.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            missingId = R.id.remove_history;
                            Button removeHistory = (Button) ViewBindings.findChildViewById(view, R.id.remove_history);
                            if (removeHistory != null) {
                                StatusBinding binding = new StatusBinding(layout, lastReadChapter, lastReadTimestamp,
                                        novelCover, novelCoverLayout, novelTitle, layout, removeHistory);
                                return new NovelViewHolder(this, binding);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the six lookups above returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // The item is read from the same current list that getItemCount measures, so the position
        // stays within range for this layout pass.
        HistoryItem item = (HistoryItem) differ.currentList.get(position);

        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            // titleRes is passed as a string resource ID, so the TextView resolves the text
            // itself.
            header.binding.title.setText(item.titleRes);
        } else {
            model.HistoryItem novel = item.novel;
            NovelViewHolder novelHolder = (NovelViewHolder) holder;

            StatusBinding binding = novelHolder.binding;

            // The cover is loaded asynchronously and centre-cropped into the binding's content
            // image view.
            Glide.with(((ImageView) binding.content).getContext())
                    .load(novel.cover)
                    .centerCrop()
                    .into((ImageView) binding.content);
            ((TextView) binding.closeButton).setText(novel.novelName);
            binding.titleView.setText(novel.name);
            // The stored timestamp is turned into display text by Formatters.formatTimestamp.
            binding.messageView.setText(Formatters.formatTimestamp(novel.timestamp));
        }
    }
}
