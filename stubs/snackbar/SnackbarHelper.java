// Stand-in for com.google.android.material.snackbar.Snackbar under the real member names
// (make, setAction, show); the bar logic is in w4.j_2.
package snackbar;

import android.view.View;
import android.view.ViewGroup;

import w4.j_2;

public class SnackbarHelper extends j_2 {
    private SnackbarHelper(ViewGroup parent, CharSequence message, int duration) {
        super(parent, message, duration);
    }

    public static SnackbarHelper make(View view, CharSequence message, int duration) {
        return new SnackbarHelper(findParent(view), message, duration);
    }

    public SnackbarHelper setAction(int textId, View.OnClickListener listener) {
        g(textId, listener);
        return this;
    }

    public void show() {
        h();
    }
}
