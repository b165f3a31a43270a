/*
 * Receives either a source request's result object or the exception it threw.
 */
package app.repository;

/** Hears how a request to a source ended; called on the background thread that ran it. */
public interface ResultCallback {
    void onSuccess(Object result);

    void onError(Exception e);
}
