// Stand-in for core's FontRequestWorker, for its TypefaceResult: status 0 carries the typeface.
package androidx.core.provider;

import android.graphics.Typeface;

public final class FontRequestWorker {
    private FontRequestWorker() {
    }

    public static final class TypefaceResult {
        public final Typeface typeface;
        public final int status;

        public TypefaceResult(Typeface typeface, int status) {
            this.typeface = typeface;
            this.status = status;
        }
    }
}
