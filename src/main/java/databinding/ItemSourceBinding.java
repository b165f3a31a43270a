/*
 * Holds a source row's views as passed in: its name, a badge view and the switch that enables the
 * source.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.materialswitch.MaterialSwitch;

/** Views of a source row (layout item_source). */
public final class ItemSourceBinding {
    public final LinearLayout root;
    public final TextView name;
    /**
     * newBadge is a plain View, so any view type can serve as the badge.
     */
    public final View newBadge;
    public final MaterialSwitch enabledSwitch;

    public ItemSourceBinding(LinearLayout root, TextView name, View newBadge, MaterialSwitch enabledSwitch) {
        this.root = root;
        this.name = name;
        this.newBadge = newBadge;
        this.enabledSwitch = enabledSwitch;
    }
}
