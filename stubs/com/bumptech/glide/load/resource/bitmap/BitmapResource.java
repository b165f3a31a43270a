// Stand-in for Glide's BitmapResource: a bitmap and the pool it goes back to.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class BitmapResource implements Resource {
    public final BitmapPool pool;
    public final Bitmap bitmap;

    /**
     * Nulls are accepted here; Glide's constructor throws on a null bitmap or pool.
     */
    public BitmapResource(BitmapPool pool, Bitmap bitmap) {
        this.pool = pool;
        this.bitmap = bitmap;
    }

    @Override
    public Object get() {
        return bitmap;
    }
}
