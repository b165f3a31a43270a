/*
 * Gives a source by id, plus one shared single-thread executor for all requests to sources.
 */
package app.repository;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.source.SourceApi;
import app.source.SourceRegistry;

/** One source's requests, run one at a time on executor, in the order they were queued. */
public final class SourceRepository {
    public static final Executor executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "source-requests");
        // A daemon thread does not keep the process from exiting while it waits for tasks.
        thread.setDaemon(true);
        return thread;
    });

    public final SourceApi source;

    public SourceRepository(int sourceId) {
        this.source = SourceRegistry.getSource(sourceId);
    }
}
