// Stand-in for androidx.core.provider.FontsContractCompat.FontInfo under its shrunk name: the font
// file's URI (a) and the provider's result code (e, 0 when the font was found).
package l0;

import android.net.Uri;

public final class f_2 {
    public final Uri a;
    public final int e;

    public f_2(Uri a, int e) {
        this.a = a;
        this.e = e;
    }
}
