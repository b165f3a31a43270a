/*
 * Keeps the browse screen's root layout and its RecyclerView as they are passed in.
 */
package bindings;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout fragment_browse, built by Browse.onCreateView. */
public final class FragmentBrowseBinding {
    public final LinearLayout root;
    public final RecyclerView list;

    public FragmentBrowseBinding(LinearLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }
}
