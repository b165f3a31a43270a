/*
 * Routes observed values for a Browse fragment by type: 0 treats the value as the new item list, 1
 * as a loading flag, and any other type as a LoadError. List updates replace browse.items, notify
 * browse.adapter and refresh the views. Errors show either the full error screen or a snackbar
 * with an action.
 */
package app.browse;

import app.callbacks.DispatchClickListener;
import app.callbacks.DispatchRunnable;
import app.paging.LoadError;
import utils.ErrorCodes;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import java.util.List;

import org.garratec.garratec.R;
import org.garratec.garratec.ui.browse.Browse;
import org.garratec.garratec.ui.error.Error;

import com.google.android.material.snackbar.Snackbar;

public final class BrowseObserver implements Observer {
    public final Browse browse;
    public final int type;

    public BrowseObserver(Browse fragment, int type) {
        this.type = type;
        browse = fragment;

    }

    @Override public void onChanged(@Nullable Object browse) {
        switch (type) {
            case 0: onListUpdate((List) browse); break;
            case 1: onLoadingStateChange((Boolean) browse); break;
            default: onLoadError((LoadError) browse); break;
        }
    }

    private void onLoadingStateChange(Boolean isLoading) {
        browse.updateViews();
    }

    private void onListUpdate(List list) {
        var size = browse.items.size();
        browse.items.clear();
        browse.items.addAll(list);
        // Growth is signalled as an insert of only the new tail: 10 old items and 15 new gives
        // notifyItemRangeInserted(10, 5). A shrink, such as 10 to 8, refreshes the whole adapter.
        if (list.size() >= size) {
            browse.adapter.observable.notifyItemRangeInserted(size, list.size() - size);
        } else {
            browse.adapter.notifyDataSetChanged();
        }

        browse.updateViews();
        // Posting to the list queues the runnable, so it runs after this update returns.
        browse.binding.list.post(new DispatchRunnable(18, browse));
    }

    private void onLoadError(LoadError event) {
        if (event == null) return;
        String key = event.message;
        // Loading is cleared before either error display is chosen.
        browse.viewModel.isLoading.setValue(null);
        // the full error screen is only used while nothing has been listed yet
        if (event.firstLoad && browse.items.isEmpty()) {
            Error.showError(browse.requireActivity(), key);
            return;
        }
        // snackbar with the error text and an action button;
        // a key found in ErrorCodes switches the action to the Cloudflare check
        int msg  = R.string.browse_load_failed;
        int retry = R.string.retry;
        // A null key skips the lookup, leaving s null and the default texts in place.
        String s = key == null ? null : ErrorCodes.codes.get(key);
        if (s != null) {
            msg = R.string.browse_load_failed;
            retry = R.string.cloudflare_verify;
        }
        // When a code was found, the raw key is shown as the text instead of the load-failed
        // string.
        String text = s == null ? browse.getString(msg) : key;
        var action = retry;
        var callback = new DispatchClickListener(browse, 6, s);
        var bar = Snackbar.make(browse.binding.root, text, Snackbar.LENGTH_LONG);
        bar.setAction(action, callback);
        bar.show();
    }
}
