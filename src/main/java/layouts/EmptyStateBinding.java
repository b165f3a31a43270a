/*
 * Holds the views of the shared empty-state block and binds them from an inflated layout; bind
 * looks up each child by id and fails when any is absent.
 */
package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import org.garratec.garratec.R;

/** Binding of the empty-state block (layout empty_state) that several screens include. */
public final class EmptyStateBinding {
    public final View root;
    public final ImageView icon;
    public final TextView title;
    public final TextView message;
    public final MaterialButton action;

    public EmptyStateBinding(View root, ImageView icon, TextView title, TextView message, MaterialButton action) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.action = action;
    }

    /**
     * Views are looked up in the order icon, title, message, action, and missingId moves forward
     * before each lookup so the exception names the first view not found. For example, with the
     * icon found but no title, the message names empty_title and the later views are never
     * searched.
     */
    public static EmptyStateBinding bind(View view) {
        int missingId = R.id.empty_icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.empty_icon);
        if (icon != null) {
            missingId = R.id.empty_title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.empty_title);
            if (title != null) {
                missingId = R.id.empty_message;
                TextView message = (TextView) ViewBindings.findChildViewById(view, R.id.empty_message);
                if (message != null) {
                    missingId = R.id.empty_action;
                    MaterialButton action = (MaterialButton) ViewBindings.findChildViewById(view, R.id.empty_action);
                    if (action != null) return new EmptyStateBinding(view, icon, title, message, action);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
