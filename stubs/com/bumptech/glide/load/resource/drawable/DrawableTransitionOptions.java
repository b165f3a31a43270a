// Stand-in for com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions: the fade a
// request shows its image with (factory).
package com.bumptech.glide.load.resource.drawable;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class DrawableTransitionOptions {
    public DrawableCrossFadeFactory factory;
}
