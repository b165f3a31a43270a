// Stand-in for com.bumptech.glide.RequestBuilder: into(view) fetches the image from its URL off
// the main thread through app.net.AppUtils, decodes it and shows it in the view, unless a newer
// request took the view meanwhile; decoded images are kept in a small memory cache. centerCrop()
// crops the image to fill the view; transition(options) fades it in.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.net.AppUtils;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class RequestBuilder {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(4, task -> {
        Thread thread = new Thread(task, "glide-source");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * This holds 32 bitmaps of any size, keyed by URL alone; Glide's memory cache is sized in
     * bytes, and its keys also include size and transformations.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(32);
    /** The latest request of each view; only that one may show its image. */
    private static final WeakHashMap<ImageView, RequestBuilder> TARGETS = new WeakHashMap<>();

    public final String url;
    private boolean centerCrop;
    private DrawableTransitionOptions transition;

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestBuilder transition(DrawableTransitionOptions options) {
        transition = options;
        return this;
    }

    /** Call on the main thread. A null URL just clears the view. */
    public void into(ImageView view) {
        TARGETS.put(view, this);
        // Only the view's scale type changes; Glide crops the bitmap itself.
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap cached = url == null ? null : CACHE.get(url);
        if (url == null || cached != null) {
            TARGETS.remove(view);
            view.setImageBitmap(cached);
            return;
        }
        view.setImageDrawable(null);
        LOADER.execute(() -> {
            Bitmap bitmap = fetch();
            MAIN.post(() -> {
                if (TARGETS.get(view) != this) return;
                TARGETS.remove(view);
                if (bitmap == null) return;
                CACHE.put(url, bitmap);
                view.setImageBitmap(bitmap);
                if (transition != null && transition.factory != null) {
                    // This fades the whole view and ignores crossFadeEnabled; Glide cross-fades
                    // drawables within the view.
                    view.setAlpha(0f);
                    view.animate().alpha(1f).setDuration(transition.factory.duration);
                }
            });
        });
    }

    private Bitmap fetch() {
        try {
            HttpURLConnection connection = AppUtils.open(url, null);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            Log.w("Glide", "Load failed for " + url, e);
            return null;
        }
    }
}
