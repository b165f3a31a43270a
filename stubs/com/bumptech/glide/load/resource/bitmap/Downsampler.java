// Stand-in for Glide's Downsampler, for its DecodeCallbacks.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class Downsampler {
    /**
     * Glide gives Downsampler public constructors; this one cannot be built.
     */
    private Downsampler() {
    }

    public interface DecodeCallbacks {
        void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) throws IOException;

        void onObtainBounds();
    }
}
