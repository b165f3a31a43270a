// Stand-in for core's ContentInfoCompat: holds the content it was built from. Its Compat is the
// wrapped platform ContentInfo and its parts, its BuilderCompatImpl the builder behind it.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoCompat {
    public final Compat compat;

    public ContentInfoCompat(Compat compat) {
        this.compat = compat;
    }

    @Override
    public String toString() {
        return compat.toString();
    }

    public interface Compat {
        ContentInfo getWrapped();

        ClipData getClip();

        int getSource();

        int getFlags();
    }

    public interface BuilderCompatImpl {
        ContentInfoCompat build();

        void setExtras(Bundle extras);

        void setFlags(int flags);

        void setLinkUri(Uri linkUri);
    }
}
