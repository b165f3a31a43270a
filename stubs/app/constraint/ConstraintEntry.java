// Stand-in for constraintlayout's ConstraintSet.Constraint and its attribute groups.
package app.constraint;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public final class ConstraintEntry {
    public int viewId;
    public final Part layout = new Part();
    public final Part motion = new Part();
    public final Part propertySet = new Part();
    public final Part transform = new Part();
    public final HashMap<String, Object> customAttributes = new HashMap<>();

    public static final class Part {
        public boolean isGuideline;
        public int helperType;

        public void fillFromAttributes(Context context, AttributeSet attrs) {
        }
    }
}
