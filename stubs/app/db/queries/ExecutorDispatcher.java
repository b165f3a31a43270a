// Stand-in for kotlinx.coroutines' ExecutorCoroutineDispatcher: a dispatcher backed by its own threads.
package app.db.queries;

public abstract class ExecutorDispatcher extends BaseDispatcher {
}
