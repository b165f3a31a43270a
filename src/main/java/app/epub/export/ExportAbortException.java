/*
 * A checked exception that carries only a message, for a job that must stop.
 */
package app.epub.export;

/** Ends a job as failed without retrying; the message is shown to the user as it is. */
public final class ExportAbortException extends Exception {
    public ExportAbortException(String message) {
        super(message);
    }
}
