/*
 * Holds the export dialog's views as they are passed in, with no inflation or logic of its own.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** The export dialog's views (dialog_epub_export). */
public final class DialogEpubExportBinding {
    public final LinearLayout root;
    public final TextInputEditText from;
    public final LinearLayout range;
    public final RadioGroup scope;
    public final TextInputEditText to;
    public final TextInputLayout toLayout;

    /** kind is always 3, the export dialog. */
    public DialogEpubExportBinding(LinearLayout root, TextInputEditText from, LinearLayout range,
            RadioGroup scope, TextInputEditText to, TextInputLayout toLayout, int kind) {
        // Each view is kept as given, so the caller decides which inflated view fills which slot;
        // nothing is checked for null.
        this.root = root;
        this.from = from;
        this.range = range;
        this.scope = scope;
        this.to = to;
        this.toLayout = toLayout;
    }
}
