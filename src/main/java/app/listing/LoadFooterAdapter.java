/*
 * Adapter for a single footer row whose state picks one of three displays: loading progress, a
 * failure message with a retry button, or an end-of-list note. setState is the entry point. It
 * stores the new state and message, then tells the observers whether the row appeared, changed or
 * went away. Binding shows the one view whose state number matches the current state and hides the
 * others.
 */
package app.listing;

import app.callbacks.RetryClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bindings.LayoutBinding;

import callback.RetryCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.Objects;

import org.garratec.garratec.R;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.AdapterDataObservable;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.viewbinding.ViewBindings;

public final class LoadFooterAdapter extends Adapter<ViewHolder> {
    // 1: hidden, 2: loading, 3: failed, 4: end of list
    public int state = 1;
    public final RetryCallback retryCallback;
    public String message;

    public LoadFooterAdapter(RetryCallback retryCallback) {
        this.retryCallback = retryCallback;
    }

    @Override public int getItemCount() {
        // State 1 is the only hidden state. Any other value, even one outside 1 to 4, yields one
        // row at position 0.
        return state == 1 ? 0 : 1;
    }

    @Override public void onBindViewHolder(@NonNull ViewHolder h, int p) {
         var holder = (FooterViewHolder) h;
         var binding = holder.binding;

         binding.progressIndicator.setVisibility(show(2));
         binding.failedLayout.setVisibility(show(3));
         binding.endText.setVisibility(show(4));

         // A null message leaves whatever text the view last held.
         if (show(3) == View.VISIBLE && message != null) {
             binding.messageText.setText(message);
         }

         // A new listener holding this adapter is set on each bind.
         binding.retryButton.setOnClickListener(new RetryClickListener(8, this));
    }

    @NonNull @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int vT) {
        LayoutInflater inflator = LayoutInflater.from(parent.getContext());
        View v = inflator.inflate(R.layout.item_load_footer, parent, false);

        // the id of the first child that is not found is reported
        int missingId = R.id.end;
        TextView end = (TextView) ViewBindings.findChildViewById(v, R.id.end);
        if (end != null) {
            missingId = R.id.failed;
            LinearLayout failed = (LinearLayout) ViewBindings.findChildViewById(v, R.id.failed);
            if (failed != null) {
                missingId = R.id.message;
                TextView messageView = (TextView) ViewBindings.findChildViewById(v, R.id.message);
                if (messageView != null) {
                    missingId = R.id.progress;
                    CircularProgressIndicator progress =
                            (CircularProgressIndicator) ViewBindings.findChildViewById(v, R.id.progress);
                    if (progress != null) {
                        missingId = R.id.retry;
                        MaterialButton retry = (MaterialButton) ViewBindings.findChildViewById(v, R.id.retry);
                        if (retry != null) {
                            LayoutBinding binding = new LayoutBinding((FrameLayout) v, end, failed,
                                    messageView, progress, retry, 4);
                            return new FooterViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. missingId then names the first view not found:
        // with end and failed present but no message view, it is R.id.message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(v.getResources().getResourceName(missingId)));
    }

    /**
     * Maps a state number to a visibility: VISIBLE only when it equals the current state, GONE
     * otherwise.
     */
    private int show(int state) {
        return this.state == state ? View.VISIBLE : View.GONE;
    }

    public void setState(String message, int state) {
        // No change is signalled when both state and message are unchanged. A new message with the
        // same visible state still counts as a change.
        if (state == this.state && Objects.equals(message, this.message)) return;
        boolean displaced = this.state != 1;
        boolean next = state != 1;
        this.state = state;
        this.message = message;
        AdapterDataObservable adapter = observable;
        // Transitions map to row events: 2 to 3 changes row 0, 3 to 1 removes it, and 1 to 2
        // inserts it. 1 to 1 with a new message notifies nothing.
        if (displaced && next) adapter.notifyItemRangeChanged(0, 1, null);
        else if (displaced) adapter.notifyItemRangeRemoved(0, 1);
        else if (next) adapter.notifyItemRangeInserted(0, 1);
    }
}
