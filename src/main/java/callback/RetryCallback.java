/*
 * Implementers keep whatever they need for the reload, as the one method takes no input.
 */
package callback;

/** What a list's retry asks for: load the page that failed again. */
public interface RetryCallback {
    void c();
}
