// Stand-in for Kotlin's kotlin.reflect.KCallable: a callable that reflection can describe.
package app.callables;

public interface CallableElement {
}
