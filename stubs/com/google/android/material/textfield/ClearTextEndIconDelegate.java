// Stand-in for Material's ClearTextEndIconDelegate: animateIcon(show) shows or hides the end icon
// of its text field.
package com.google.android.material.textfield;

import android.view.View;

public class ClearTextEndIconDelegate {
    public final View endIcon;

    public ClearTextEndIconDelegate(View endIcon) {
        this.endIcon = endIcon;
    }

    public void animateIcon(boolean show) {
        // Switches visibility at once, with none of the real fade and scale animation.
        endIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
