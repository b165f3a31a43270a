package app.font;

import android.graphics.Typeface;

// Stand-in for core's FontsContractCompat.FontRequestCallback.
public interface FontCallback {
    void onTypefaceRetrieved(Typeface typeface);

    void onTypefaceRequestFailed(int reason);
}
