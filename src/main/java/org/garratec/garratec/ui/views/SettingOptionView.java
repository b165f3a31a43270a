/*
 * Builds every child in code from the three attributes read once in the constructor. After that
 * the Switch alone holds the checked state, which the Checkable methods read and write.
 */
package org.garratec.garratec.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * A row of the settings screen: an icon (shown once one is set), its title (android:title) with an
 * optional summary under it (android:summary) and, on a checkable row (android:checkable), a switch
 * that shows the state. The switch takes no taps of its own: a tap on the row goes to the row's
 * click listener, which decides the new state and sets it with setChecked.
 */
public class SettingOptionView extends LinearLayout implements Checkable {
    // Sorted by attribute id, as obtainStyledAttributes needs.
    private static final int[] ATTRS = {android.R.attr.title, android.R.attr.checkable, android.R.attr.summary};

    private final ImageView icon;
    private final Switch toggle;

    public SettingOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        // Three times the 16 dp padding, so the row is at least 48 dp high.
        setMinimumHeight(padding * 3);
        // Values come back in ATTRS order: 0 is title, 1 checkable and 2 summary. The array is
        // recycled at the end and must not be read after that.
        TypedArray values = context.obtainStyledAttributes(attrs, ATTRS);
        icon = new ImageView(context);
        icon.setVisibility(GONE);
        icon.setPadding(0, 0, padding, 0);
        addView(icon, new LayoutParams(padding * 3, padding * 2));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.addView(text(context, values.getText(0), 16));
        CharSequence summary = values.getText(2);
        if (summary != null) texts.addView(text(context, summary, 13));
        // Width 0 with weight 1 gives the texts all the space the icon and the switch leave.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        toggle = new Switch(context);
        // The switch is neither clickable nor focusable, so taps and key focus land on the row
        // rather than flipping the switch.
        toggle.setClickable(false);
        toggle.setFocusable(false);
        // Rows are not checkable by default, so the switch stays hidden unless the attribute is
        // true.
        toggle.setVisibility(values.getBoolean(1, false) ? VISIBLE : GONE);
        addView(toggle);
        values.recycle();
    }

    private static TextView text(Context context, CharSequence value, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(sizeSp);
        return view;
    }

    public void setIcon(int drawableRes) {
        icon.setImageResource(drawableRes);
        icon.setVisibility(View.VISIBLE);
    }

    @Override
    public void setChecked(boolean checked) {
        toggle.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return toggle.isChecked();
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
