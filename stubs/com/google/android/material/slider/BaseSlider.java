// Stand-in for com.google.android.material.slider.BaseSlider: a framework seek bar that holds a
// float value between android:valueFrom and android:valueTo in steps of android:stepSize, and
// tells the listeners in changeListeners of each change.
package com.google.android.material.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSlider extends SeekBar {
    public final List changeListeners = new ArrayList();
    public final float valueFrom, valueTo, stepSize;
    private Slider.LabelFormatter labelFormatter;

    protected BaseSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        valueFrom = read(context, attrs, android.R.attr.valueFrom, 0);
        valueTo = read(context, attrs, android.R.attr.valueTo, 1);
        stepSize = read(context, attrs, android.R.attr.stepSize, 0);
        // With stepSize 0 the bar gets 1000 fixed steps, so on a 0..1 range setValue(0.0004)
        // rounds to progress 0, whereas the real slider stays continuous.
        setMax(stepSize > 0 ? Math.round((valueTo - valueFrom) / stepSize) : 1000);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float value = getValue();
                showLabel(value);
                for (Object listener : new ArrayList(changeListeners)) {
                    ((Slider.OnChangeListener) listener).onValueChange((Slider) BaseSlider.this, value, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private static float read(Context context, AttributeSet attrs, int attr, float fallback) {
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{attr});
        try {
            return values.getFloat(0, fallback);
        } finally {
            values.recycle();
        }
    }

    public float getValue() {
        return valueFrom + getProgress() * (valueTo - valueFrom) / getMax();
    }

    /** A value outside the range or off the step grid is refused, as the real slider does. */
    public void setValue(float value) {
        float steps = stepSize > 0 ? (value - valueFrom) / stepSize : (value - valueFrom) * getMax() / (valueTo - valueFrom);
        // Throws at once, while the real slider stores the value and only checks it when it next
        // draws.
        if (value < valueFrom || value > valueTo || (stepSize > 0 && Math.abs(steps - Math.round(steps)) > 1e-4)) {
            throw new IllegalStateException("Slider value(" + value + ") must be within valueFrom(" + valueFrom
                    + ") and valueTo(" + valueTo + ") and a multiple of stepSize(" + stepSize + ")");
        }
        setProgress(Math.round(steps));
        showLabel(getValue());
    }

    public void setLabelFormatter(Slider.LabelFormatter formatter) {
        labelFormatter = formatter;
        showLabel(getValue());
    }

    /** The formatted value is what the slider states to the user. */
    private void showLabel(float value) {
        // The label goes into the state or content description, while the real slider draws it in
        // a floating label during touch.
        if (labelFormatter == null) return;
        String label = labelFormatter.getFormattedValue(value);
        if (Build.VERSION.SDK_INT >= 30) setStateDescription(label);
        else setContentDescription(label);
    }
}
