// Stand-in for core's AccessibilityViewCommand (its arguments dropped as the code calls it).
package viewaction;

import android.view.View;

public interface ViewAction {
    boolean perform(View view);
}
