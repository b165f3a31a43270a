// Stand-in for Glide's BitmapResource: a bitmap and the pool it goes back to.
package g3;

import android.graphics.Bitmap;

public final class d implements z2.a0_2 {
    public final a3.b_2 pool;
    public final Bitmap bitmap;

    public d(a3.b_2 pool, Bitmap bitmap) {
        this.pool = pool;
        this.bitmap = bitmap;
    }

    @Override
    public Object get() {
        return bitmap;
    }
}
