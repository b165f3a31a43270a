// Stand-in for constraintlayout's ConstraintSet: constraints by view id; its Constraint holds one
// view's attribute groups.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public final class ConstraintSet {
    public final HashMap<Integer, Constraint> constraints = new HashMap<>();

    public static Constraint createConstraint(Context context, AttributeSet attrs, boolean override) {
        Constraint entry = new Constraint();
        entry.viewId = attrs.getIdAttributeResourceValue(-1);
        return entry;
    }

    public static final class Constraint {
        public int viewId;
        public final Part layout = new Part();
        public final Part motion = new Part();
        public final Part propertySet = new Part();
        public final Part transform = new Part();
        public final HashMap<String, Object> customAttributes = new HashMap<>();

        public static final class Part {
            public boolean isGuideline;
            public int helperType;

            /**
             * This reads nothing; the library fills the group from the attributes.
             */
            public void fillFromAttributes(Context context, AttributeSet attrs) {
            }
        }
    }
}
