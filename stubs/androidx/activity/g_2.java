// Stand-in for a string helper merged under a shrunk name: o joins three strings in order.
package androidx.activity;

public final class g_2 {
    private g_2() {
    }

    public static String o(String first, String second, String third) {
        return first + second + third;
    }
}
