// Stand-in for Glide's Downsampler.DecodeCallbacks.
package app.decode;

import android.graphics.Bitmap;

import java.io.IOException;

import app.bitmap.BitmapStore;

public interface DecodeCallbacks {
    void onFetched(BitmapStore bitmapStore, Bitmap bitmap) throws IOException;

    void onBoundsObtained();
}
