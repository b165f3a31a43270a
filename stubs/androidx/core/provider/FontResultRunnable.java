// Stand-in for core's CallbackWithHandler success runnable: hands the typeface to the callback.
package androidx.core.provider;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

public final class FontResultRunnable implements Runnable {
    public final FontRequestCallback callback;
    public final int kind;
    public final Typeface typeface;

    public FontResultRunnable(FontRequestCallback callback, int kind, Typeface typeface) {
        this.callback = callback;
        this.kind = kind;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved(typeface);
    }
}
