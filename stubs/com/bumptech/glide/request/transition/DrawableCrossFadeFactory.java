// Stand-in for com.bumptech.glide.request.transition.DrawableCrossFadeFactory: how long a loaded
// image fades in, and whether the image before it fades out meanwhile.
package com.bumptech.glide.request.transition;

public final class DrawableCrossFadeFactory {
    public final int duration;
    public final boolean crossFadeEnabled;

    public DrawableCrossFadeFactory(int duration, byte crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled != 0;
    }
}
