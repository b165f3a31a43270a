// Stand-in for androidx.core.graphics.TypefaceCompat's implementation under its shrunk name: a is
// the instance; h builds a typeface from the first font file of a font request.
package g0;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import l0.f_2;

public final class g_2 {
    public static final g_2 a = new g_2();

    /** Null when the file cannot be read (or, before API 26, cannot be read this way). */
    public Typeface h(Context context, f_2[] fonts, int style) {
        if (fonts.length == 0 || Build.VERSION.SDK_INT < 26) return null;
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(fonts[0].a, "r", null)) {
            return file == null ? null : new Typeface.Builder(file.getFileDescriptor()).build();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
