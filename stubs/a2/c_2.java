// Stand-in for jsoup's SerializationException: an output failure rethrown unchecked.
package a2;

public final class c_2 extends RuntimeException {
    public c_2(Throwable cause) {
        super(cause);
    }
}
