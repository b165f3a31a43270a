// Stand-in for Glide's BitmapPool.
package app.bitmap;

import android.graphics.Bitmap;

public interface BitmapStore {
    void put(Bitmap bitmap);
}
