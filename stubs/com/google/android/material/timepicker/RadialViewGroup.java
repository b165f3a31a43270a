// Stand-in for com.google.android.material.timepicker.RadialViewGroup: a frame whose
// updateLayoutParams() lays its children out again.
package com.google.android.material.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RadialViewGroup extends FrameLayout {
    public RadialViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateLayoutParams() {
        // Only requests a layout and does not place the children on a circle, unlike the real
        // group.
        requestLayout();
    }
}
