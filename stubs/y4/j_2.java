// Stand-in for Material's dropdown-menu end icon delegate (shrunk to y4.j_2): h is the field whose
// popup it follows, m whether the popup was showing, s(checked) marks the end icon as open.
package y4;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class j_2 {
    public final AutoCompleteTextView h;
    public final View endIcon;
    public boolean m;

    public j_2(AutoCompleteTextView field, View endIcon) {
        this.h = field;
        this.endIcon = endIcon;
    }

    public void s(boolean checked) {
        endIcon.setActivated(checked);
    }
}
