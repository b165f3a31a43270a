// Stand-in for Material's AnimationUtils, for lerp on ints.
package com.google.android.material.animation;

public final class AnimationUtils {
    private AnimationUtils() {
    }

    public static int lerp(int start, int end, float fraction) {
        return start + Math.round(fraction * (end - start));
    }
}
