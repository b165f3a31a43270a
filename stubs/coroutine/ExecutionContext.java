// Stand-in for Kotlin's kotlin.coroutines.CoroutineContext: the context a dispatch happens in.
package coroutine;

public interface ExecutionContext {
}
