// Stand-in for a string helper: concat joins three strings in order.
package androidx.activity;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
