// Stand-in for Material's DropdownMenuEndIconDelegate: autoCompleteTextView is the field whose popup
// it follows, dropdownPopupDirty whether the popup was showing, setEndIconChecked marks the end icon
// as open.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIconDelegate {
    public final AutoCompleteTextView autoCompleteTextView;
    public final View endIcon;
    public boolean dropdownPopupDirty;

    public DropdownMenuEndIconDelegate(AutoCompleteTextView field, View endIcon) {
        this.autoCompleteTextView = field;
        this.endIcon = endIcon;
    }

    public void setEndIconChecked(boolean checked) {
        // Only sets the icon activated, with none of the real delegate's animation.
        endIcon.setActivated(checked);
    }
}
