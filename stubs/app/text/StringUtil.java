// Stand-in for jsoup's StringUtil: string tests the HTML writer uses.
package app.text;

public final class StringUtil {
    /** Null, empty, or only whitespace. */
    public static boolean isBlank(String text) {
        // trim() also drops control characters, which jsoup's isBlank does not count as
        // whitespace.
        return text == null || text.trim().isEmpty();
    }
}
