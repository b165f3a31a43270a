// Stand-in for constraintlayout's ConstraintAttribute.parse.
package androidx.constraintlayout.widget;

import android.content.Context;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public final class ConstraintAttribute {
    private ConstraintAttribute() {
    }

    /**
     * This adds nothing, unlike the library's parse.
     */
    public static void parse(Context context, XmlPullParser parser, HashMap<String, Object> custom) {
    }
}
