// Stand-in for com.google.android.material.timepicker.RadialViewGroup (shrunk to e_2): a frame
// whose m() lays its children out again.
package com.google.android.material.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class e_2 extends FrameLayout {
    public e_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void m() {
        requestLayout();
    }
}
