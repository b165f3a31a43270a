// Stand-in for androidx.core.provider.FontsContractCompat.FontInfo: the font file's URI and the
// provider's result code (0 when the font was found).
package androidx.core.provider;

import android.net.Uri;

public final class FontInfo {
    public final Uri mUri;
    public final int mResultCode;

    public FontInfo(Uri mUri, int mResultCode) {
        this.mUri = mUri;
        this.mResultCode = mResultCode;
    }
}
