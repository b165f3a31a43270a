// Stand-in for constraintlayout's ConstraintAttribute.parse.
package app.constraint;

import android.content.Context;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public final class CustomAttributes {
    private CustomAttributes() {
    }

    public static void parse(Context context, XmlPullParser parser, HashMap<String, Object> custom) {
    }
}
