// Stand-in for androidx.core.view.ViewCompat: its static map of view property animators, which the
// downloads screen reads (and does not use) before it sets its insets listener, and
// setOnApplyWindowInsetsListener, which hands the listener to the framework view.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompat() {
    }

    /**
     * Unlike ViewCompat, this takes the framework listener and sets it unwrapped.
     */
    public static void setOnApplyWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
