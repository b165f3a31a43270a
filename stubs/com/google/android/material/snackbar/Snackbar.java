// Stand-in for com.google.android.material.snackbar.Snackbar. The bar (text and an optional action button) is
// added at the bottom of the nearest screen frame above the given view; it goes after its duration
// (0 long, -1 short, -2 until dismissed, else milliseconds), when another bar shows, or when its
// action is tapped.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks.DispatchClickListener;

/**
 * Adds and removes the bar at once, with no slide animation and no dismiss callbacks, unlike the
 * real Snackbar.
 */
public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2, LENGTH_SHORT = -1, LENGTH_LONG = 0;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Snackbar shown;

    public final ViewGroup parent;
    public final LinearLayout view;
    public final TextView text;
    public final int duration;
    private Button action;
    private final Runnable timeout = () -> dispatchDismiss(2);

    protected Snackbar(ViewGroup parent, CharSequence message, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new LinearLayout(parent.getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        // The colors are fixed here, while the real bar takes them from the theme.
        view.setBackgroundColor(0xFF323232);
        int pad = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        text = new TextView(parent.getContext());
        text.setTextColor(0xFFFFFFFF);
        text.setText(message);
        view.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /** The frame the bar goes in: the first CoordinatorLayout or content frame above view. */
    protected static ViewGroup findParent(View view) {
        ViewGroup fallback = null;
        for (View current = view; current != null; current = current.getParent() instanceof View ? (View) current.getParent() : null) {
            if (current instanceof androidx.coordinatorlayout.widget.CoordinatorLayout) return (ViewGroup) current;
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) return (ViewGroup) current;
                fallback = (ViewGroup) current;
            }
            if (fallback == null && current instanceof ViewGroup) fallback = (ViewGroup) current;
        }
        if (fallback == null) throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        return fallback;
    }

    public static Snackbar make(View view, CharSequence message, int duration) {
        return new Snackbar(findParent(view), message, duration);
    }

    /** The action runs the listener and then dismisses the bar. */
    public Snackbar setAction(int textId, View.OnClickListener listener) {
        if (action == null) {
            action = new Button(view.getContext());
            action.setBackground(null);
            action.setTextColor(0xFFD0BCFF);
            view.addView(action);
        }
        action.setText(textId);
        action.setOnClickListener(new DispatchClickListener(this, 7, listener));
        return this;
    }

    public void show() {
        // The earlier bar is removed at once, while the real manager lets it animate out before
        // the new one shows.
        if (shown != null && shown != this) shown.dispatchDismiss(4);
        shown = this;
        if (view.getParent() == null) {
            ViewGroup.LayoutParams params = parent instanceof FrameLayout
                    ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            parent.addView(view, params);
        }
        MAIN.removeCallbacks(timeout);
        int millis = duration == LENGTH_LONG ? 2750 : duration == LENGTH_SHORT ? 1500 : duration;
        if (duration != LENGTH_INDEFINITE) MAIN.postDelayed(timeout, millis);
    }

    /** Removes the bar; event says why (1 action, 2 timeout, 4 replaced). */
    public void dispatchDismiss(int event) {
        MAIN.removeCallbacks(timeout);
        if (shown == this) shown = null;
        parent.removeView(view);
    }
}
