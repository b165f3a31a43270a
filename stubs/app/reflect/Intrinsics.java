// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics: the null and equality checks compiled Kotlin calls.
package app.reflect;

import java.util.Arrays;

public class Intrinsics {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    /**
     * Kotlin's version also names the calling method and strips Intrinsics frames from the trace;
     * this one does neither.
     */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    /** Drops the frames up to the last one of the named class, so the trace starts at its caller. */
    public static void sanitizeStackTrace(Throwable error, String className) {
        StackTraceElement[] trace = error.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) if (className.equals(trace[i].getClassName())) last = i;
        error.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
    }
}
