// Stand-in for androidx.constraintlayout.widget.ConstraintLayout: the framework relative layout,
// so a layout places its children with android:layout_below, layout_toEndOf and the like.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Constraint attributes do nothing here, unlike in the library.
 */
public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
