// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under its shrunk name: e is checkNotNullParameter, d is
// checkNotNullExpressionValue.
package r5;

import app.reflect.Intrinsics;

public final class g_2 extends Intrinsics {
    public static void e(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void d(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }
}
