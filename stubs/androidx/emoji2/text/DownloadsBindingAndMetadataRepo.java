// Stand-in for two androidx classes merged into one: the downloads screen's view
// binding (kind 9: root d_2, also root, empty state emptyView, list f, toolbar g) and emoji2's
// MetadataRepo (typeface d_2, metadata list f). The fields hold Object, as the merged class does.
package androidx.emoji2.text;

import android.graphics.Typeface;

public final class DownloadsBindingAndMetadataRepo {
    public final Object d_2, root, emptyView, f, g;

    public DownloadsBindingAndMetadataRepo(Object root, Object emptyView, Object list, Object toolbar, int kind) {
        this.d_2 = root;
        this.root = root;
        this.emptyView = emptyView;
        this.f = list;
        this.g = toolbar;
    }

    /**
     * Only stores the two, unlike MetadataRepo, which also builds its emoji lookup tree from the
     * list.
     */
    public DownloadsBindingAndMetadataRepo(Typeface typeface, Object metadataList) {
        this.d_2 = typeface;
        this.root = null;
        this.emptyView = null;
        this.f = metadataList;
        this.g = null;
    }
}
