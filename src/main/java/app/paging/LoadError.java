/*
 * Carries a failed list page's message, and whether it was the first page, to the paging screen.
 */
package app.paging;

/** A failed list page: the message, and whether it was the first page (Browse then shows Error). */
public final class LoadError {
    public final String message;
    public final boolean firstLoad;

    public LoadError(String message, boolean firstLoad) {
        this.message = message;
        this.firstLoad = firstLoad;
    }
}
