// Stand-in for androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener: hands the listener to
// the framework view.
package viewcompat;

import android.view.View;

public final class ViewCompatBridge {
    private ViewCompatBridge() {
    }

    public static void setOnApplyWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
