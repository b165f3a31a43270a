// Stand-in for androidx.core.graphics.ColorUtils.setAlphaComponent: a colour with another alpha.
package graphics;

public final class ColorTools {
    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) throw new IllegalArgumentException("alpha must be between 0 and 255.");
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
