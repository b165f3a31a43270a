// Stand-in for androidx.core.view.ViewCompat's static map of view property animators, which the
// downloads screen reads (and does not use) before it sets its insets listener.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewPropertyRegistry {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewPropertyRegistry() {
    }
}
