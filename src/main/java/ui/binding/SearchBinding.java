/*
 * Gathers the Search screen's views into final fields that one constructor call fills, so code
 * holding the binding reaches the search field, genre chip, tabs, pager and empty state without
 * looking them up again.
 */
package ui.binding;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import layouts.EmptyStateBinding;

/** Binding of layout fragment_search, built by Search.onCreateView. */
public final class SearchBinding {
    public final LinearLayout root;
    /**
     * A nested binding for the empty-state views rather than a single view.
     */
    public final EmptyStateBinding emptyState;
    public final Chip genreChip;
    public final ViewPager2 pager;
    public final TextInputEditText searchField;
    public final TextInputLayout searchView;
    public final TabLayout tabs;

    /**
     * Arguments follow the fields' alphabetical order and are stored as given, with no null check.
     */
    public SearchBinding(LinearLayout root, EmptyStateBinding emptyState, Chip genreChip, ViewPager2 pager,
                         TextInputEditText searchField, TextInputLayout searchView, TabLayout tabs) {
        this.root = root;
        this.emptyState = emptyState;
        this.genreChip = genreChip;
        this.pager = pager;
        this.searchField = searchField;
        this.searchView = searchView;
        this.tabs = tabs;
    }
}
