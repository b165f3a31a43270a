package viewaction;

import android.view.View;

// Stand-in for core's AccessibilityViewCommand (its arguments dropped as the code calls it).
public interface ViewAction {
    boolean perform(View view);
}
