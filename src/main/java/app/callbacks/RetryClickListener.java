/*
 * Holds the footer adapter and forwards each tap to it; the tapped view is not used.
 */
package app.callbacks;

import android.view.View;

import app.listing.LoadFooterAdapter;

/** Kind 8: the list footer's retry button hands the tap to the footer's retry callback. */
public final class RetryClickListener implements View.OnClickListener {
    public final int kind;
    public final LoadFooterAdapter adapter;

    public RetryClickListener(int kind, LoadFooterAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // retryCallback is read at tap time, not at construction, so a callback set on the adapter
        // later is the one called.
        adapter.retryCallback.c();
    }
}
