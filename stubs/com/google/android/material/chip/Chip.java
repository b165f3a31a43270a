// Stand-in for com.google.android.material.chip.Chip: a compact button; once a close listener is
// set it shows a close icon at its end, and a tap on that icon goes to the listener.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

public class Chip extends Button {
    private OnClickListener closeListener;

    public Chip(Context context) {
        super(context);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Setting the listener also shows the icon here; a real Chip shows its close icon only when
     * closeIconVisible is set.
     */
    public void setOnCloseIconClickListener(OnClickListener listener) {
        closeListener = listener;
        Drawable icon = listener == null ? null : getContext().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable icon = getCompoundDrawablesRelative()[2];
        boolean onIcon = icon != null && closeListener != null
                && event.getX() >= getWidth() - getPaddingEnd() - icon.getBounds().width();
        if (!onIcon) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) closeListener.onClick(this);
        return true;
    }
}
