// Stand-in for Kotlin's kotlin.jvm.internal.ReflectionFactory, the basic factory used without kotlin-reflect.
package app.reflect;

public class ReflectionFactory {
    /** Without full reflection a lambda prints as the name of its class. */
    public static String renderLambdaToString(Object lambda) {
        // Kotlin's renders the lambda's function interface type instead.
        return lambda.getClass().getName();
    }
}
