// Stand-in for com.bumptech.glide.Glide (with its RequestManager): with(...).load(url) starts a
// request for an image at a URL; see RequestBuilder.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

public final class Glide {
    public final Context context;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    /**
     * Only the view's context is kept; Glide binds requests to the fragment or activity lifecycle,
     * pausing and clearing them.
     */
    public static Glide with(View view) {
        return new Glide(view.getContext());
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
