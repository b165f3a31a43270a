package x2;

// Stand-in for Glide's Options (no option is read).
public final class h {
}
