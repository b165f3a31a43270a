// Stand-in for com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions: the fade a
// request shows its image with (factory).
package transitions;

import animation.TransitionFactory;

public final class CoverTransitionOptions {
    public TransitionFactory factory;
}
