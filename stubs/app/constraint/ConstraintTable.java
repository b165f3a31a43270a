// Stand-in for constraintlayout's ConstraintSet: constraints by view id.
package app.constraint;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public final class ConstraintTable {
    public final HashMap<Integer, ConstraintEntry> constraints = new HashMap<>();

    public static ConstraintEntry createConstraint(Context context, AttributeSet attrs, boolean override) {
        ConstraintEntry entry = new ConstraintEntry();
        entry.viewId = attrs.getIdAttributeResourceValue(-1);
        return entry;
    }
}
