// Stand-in for kotlinx.coroutines' ExecutorCoroutineDispatcher: a dispatcher backed by its own threads.
package app.dispatch;

public abstract class ExecutorDispatcher extends BaseDispatcher {
}
