// Stand-in for core's ContentInfoCompat.Compat (the wrapped platform ContentInfo and its parts).
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentAccess {
    ContentInfo getContentInfo();

    ClipData getClip2();

    int getSource2();

    int getFlags2();
}
