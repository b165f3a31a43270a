/*
 * Holds the Library screen's root layout and its list; the constructor sets both once and they are
 * never reassigned.
 */
package ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Views of the Library screen (layout fragment_library). */
public final class LibraryBinding {
    public final LinearLayout root;
    public final RecyclerView list;

    public LibraryBinding(LinearLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }
}
