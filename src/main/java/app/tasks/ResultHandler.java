/*
 * A base that keeps only the object a finished task reports back to.
 */
package app.tasks;

/** What a paged-list task reports to: host is the PagedContentViewModel that asked. */
public abstract class ResultHandler {
    public final Object host;

    protected ResultHandler(Object host) {
        this.host = host;
    }
}
