// Stand-in for androidx.core.graphics.TypefaceCompat's implementation: sTypefaceCompatImpl is the
// instance; createFromFontInfo builds a typeface from the first font file of a font request.
package androidx.core.graphics;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import androidx.core.provider.FontInfo;

public final class TypefaceCompatBaseImpl {
    public static final TypefaceCompatBaseImpl sTypefaceCompatImpl = new TypefaceCompatBaseImpl();

    /** Null when the file cannot be read (or, before API 26, cannot be read this way). */
    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        if (fonts.length == 0 || Build.VERSION.SDK_INT < 26) return null;
        // This always takes the first font and ignores style; the library picks the font closest
        // in weight and slant.
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(fonts[0].mUri, "r", null)) {
            return file == null ? null : new Typeface.Builder(file.getFileDescriptor()).build();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
