// Stand-in for kotlinx.coroutines' debug strings: an object's identity as hex.
package app.db.queries;

public final class DebugStrings {
    public static String hexAddress(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
