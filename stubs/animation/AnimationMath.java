// Stand-in for Material's AnimationUtils.lerp for ints.
package animation;

public final class AnimationMath {
    private AnimationMath() {
    }

    public static int interpolate(int start, float fraction, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
