// Stand-in for Room's DatabaseConfiguration under its shrunk name; only its type is used.
package o1;

public final class a_2 {
}
