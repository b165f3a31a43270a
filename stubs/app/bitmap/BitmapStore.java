package app.bitmap;

import android.graphics.Bitmap;

// Stand-in for Glide's BitmapPool.
public interface BitmapStore {
    void put(Bitmap bitmap);
}
