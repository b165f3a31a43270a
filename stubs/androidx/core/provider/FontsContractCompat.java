// Stand-in for core's FontsContractCompat, for its FontRequestCallback.
package androidx.core.provider;

import android.graphics.Typeface;

public final class FontsContractCompat {
    private FontsContractCompat() {
    }

    public interface FontRequestCallback {
        void onTypefaceRetrieved(Typeface typeface);

        void onTypefaceRequestFailed(int reason);
    }
}
