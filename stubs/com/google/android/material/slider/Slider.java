// Stand-in for com.google.android.material.slider.Slider, with its listener and label formatter
// types; the slider logic is in BaseSlider.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;

public class Slider extends BaseSlider {
    public interface OnChangeListener {
        void onValueChange(Slider slider, float value, boolean fromUser);
    }

    public interface LabelFormatter {
        String getFormattedValue(float value);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
