/*
 * Looks up a source by id for browsing and shares SourceRepository's single-thread executor, so
 * list pages and searches run one at a time in queue order.
 */
package app.fetch;

import java.util.concurrent.Executor;

import app.repository.SourceRepository;
import app.source.SourceApi;
import app.source.SourceRegistry;

/** Browse's handle on one source; its list pages queue with the searches on one executor. */
public final class PageFetcher {
    public static final Executor executor = SourceRepository.executor;

    public final SourceApi source;

    public PageFetcher(int sourceId) {
        this.source = SourceRegistry.getSource(sourceId);
    }
}
