// Stand-in for Material's clear-text end icon delegate (shrunk to y4.d): s(visible) shows or hides
// the end icon of its text field.
package y4;

import android.view.View;

public class d {
    public final View endIcon;

    public d(View endIcon) {
        this.endIcon = endIcon;
    }

    public void s(boolean visible) {
        endIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
