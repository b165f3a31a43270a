// Stand-in for com.google.android.material.textfield.TextInputLayout: holds its text field in a
// row (inputFrame) with an end icon (app:endIconDrawable) once a click listener is set for it,
// passes its android:hint to the field, and shows an error line under the row.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Passes the hint to the field and draws no floating label or box outline, unlike the real layout.
 */
public class TextInputLayout extends LinearLayout {
    /** The row holding the text field and the end icon. */
    public final LinearLayout inputFrame;
    private final CharSequence hint;
    private final int endIconDrawable;
    private ImageButton endIcon;
    private TextView error;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        hint = attrs == null ? null : readText(context, attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "hint", 0),
                attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "hint"));
        endIconDrawable = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "endIconDrawable", 0);
        inputFrame = new LinearLayout(context);
        inputFrame.setGravity(android.view.Gravity.CENTER_VERTICAL);
        super.addView(inputFrame, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static CharSequence readText(Context context, int id, String raw) {
        return id != 0 ? context.getText(id) : raw;
    }

    /** The text field of the layout goes into the row, as the real layout moves it into its frame. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText && inputFrame != null) {
            if (hint != null && ((EditText) child).getHint() == null) ((EditText) child).setHint(hint);
            inputFrame.addView(child, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        } else {
            super.addView(child, index, params);
        }
    }

    public void setEndIconOnClickListener(OnClickListener listener) {
        if (endIcon == null) {
            endIcon = new ImageButton(getContext());
            endIcon.setBackground(null);
            // Without app:endIconDrawable this falls back to the framework search icon, while the
            // real layout picks its icon from the end icon mode.
            endIcon.setImageResource(endIconDrawable != 0 ? endIconDrawable : android.R.drawable.ic_menu_search);
            inputFrame.addView(endIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        endIcon.setOnClickListener(listener);
    }

    /** A null or empty error removes the line. */
    public void setError(CharSequence message) {
        if (error == null) {
            error = new TextView(getContext());
            error.setTextColor(0xFFB3261E);
            super.addView(error, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        error.setText(message);
        // Only the text line changes, while the real layout also tints the field in the error
        // color.
        error.setVisibility(message == null || message.length() == 0 ? GONE : VISIBLE);
    }
}
