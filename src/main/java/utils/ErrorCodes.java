/*
 * A single process-wide map, shared by every caller, from a challenge error message to the address
 * to verify.
 */
package utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Error messages that a check in a browser can clear, each with the address to open for it. A
 * request that a site answers with a challenge (HTTP 403 or 503) adds its message here, so the
 * Error screen and Browse offer to verify that address instead of only retrying.
 */
public final class ErrorCodes {
    /**
     * ConcurrentHashMap allows adds and reads from several threads at once and rejects null keys
     * and values.
     */
    public static final Map<String, String> codes = new ConcurrentHashMap<>();

    private ErrorCodes() {
    }
}
