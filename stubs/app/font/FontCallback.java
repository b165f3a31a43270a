// Stand-in for core's FontsContractCompat.FontRequestCallback.
package app.font;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypefaceRetrieved(Typeface typeface);

    void onTypefaceRequestFailed(int reason);
}
