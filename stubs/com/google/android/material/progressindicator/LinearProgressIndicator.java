// Stand-in for com.google.android.material.progressindicator.LinearProgressIndicator: a framework
// horizontal progress bar; show() shows it and hide() hides it (INVISIBLE, as the real one leaves
// it).
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LinearProgressIndicator extends ProgressBar {
    public LinearProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_Material_ProgressBar_Horizontal);
    }

    public void setProgressCompat(int progress, boolean animated) {
        setProgress(progress, animated);
    }

    /**
     * Shows at once, while the real show() can wait out a show delay and animates in.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }
}
