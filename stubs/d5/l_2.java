// Stand-in for Kotlin's kotlin.Unit under its shrunk name: a is the one value, the real Unit.
package d5;

public final class l_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private l_2() {
    }
}
