// Stand-in for core's FontRequestWorker.TypefaceResult: status 0 carries the typeface.
package app.typeface;

import android.graphics.Typeface;

public final class FontLoadResult {
    public final Typeface typeface;
    public final int status;

    public FontLoadResult(Typeface typeface, int status) {
        this.typeface = typeface;
        this.status = status;
    }
}
