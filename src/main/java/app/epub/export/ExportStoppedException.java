/*
 * Unchecked signal that unwinds an export once its controller leaves the running state.
 */
package app.epub.export;

/**
 * Thrown when an export is stopped.
 */
public final class ExportStoppedException extends RuntimeException {
    public ExportStoppedException() {
        // Suppression and stack trace capture are turned off, so throwing it is cheap.
        super("Stopped", null, false, false);
    }
}
