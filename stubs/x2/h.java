// Stand-in for Glide's Options (no option is read).
package x2;

public final class h {
}
