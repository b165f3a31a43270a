/*
 * Holds the single view of a history header row under two names, so code that expects a root and a
 * title can use the same TextView for both.
 */
package app.core;

import android.widget.TextView;

/** Layout item_history_header: a TextView that is both the root and the title. */
public final class HistoryHeaderBinding {
    public final TextView root;
    public final TextView title;

    public HistoryHeaderBinding(TextView root, TextView title) {
        this.root = root;
        this.title = title;
    }
}
