// Stand-in for Kotlin's kotlin.NotImplementedError under its shrunk name; the int is the default-argument mask
// of its message, which stays the default.
package d5;

public final class e_2 extends Error {
    public e_2(int defaults) {
        super("An operation is not implemented.");
    }
}
