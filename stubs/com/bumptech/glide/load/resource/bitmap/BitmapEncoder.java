// Stand-in for Glide's BitmapEncoder: writes a bitmap resource to a file as PNG.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

public final class BitmapEncoder implements ResourceEncoder {
    @Override
    public boolean encode(Object data, File file, Options options) {
        try (OutputStream out = new FileOutputStream(file)) {
            // This always writes PNG at quality 100; Glide picks JPEG for opaque bitmaps and
            // defaults to quality 90.
            return ((Bitmap) ((Resource) data).get()).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public int getEncodeStrategy(Options options) {
        return 2;
    }
}
