/*
 * Holds the views of a paged list's footer row: a text for the end of the list, a failure layout,
 * a message text, a progress indicator and a retry button, with no logic of its own.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** Binding of layout item_load_footer, the footer row of a paged list (LoadFooterAdapter). */
public final class LayoutBinding {
    public final FrameLayout root;
    public final TextView endText;
    public final LinearLayout failedLayout;
    public final TextView messageText;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialButton retryButton;

    /** The last argument tells merged bindings apart; only the footer (4) uses this class. */
    public LayoutBinding(FrameLayout root, TextView end, LinearLayout failed, TextView message,
                         CircularProgressIndicator progress, MaterialButton retry, int kind) {
        // The parameter names are shorter than the fields: end fills endText, failed fills
        // failedLayout, message fills messageText, progress fills progressIndicator and retry
        // fills retryButton.
        this.root = root;
        this.endText = end;
        this.failedLayout = failed;
        this.messageText = message;
        this.progressIndicator = progress;
        this.retryButton = retry;
    }
}
