/*
 * Names each tab that TabLayoutMediator creates from the source at the same position in the Search
 * fragment's list.
 */
package app.callbacks;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.garratec.garratec.ui.search.Search;

/** Kind 10: a search tab is named after its page's source, shortened. */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;

    public TabConfigStrategy(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // target must be a Search and position must index its sources list; otherwise this throws
        // ClassCastException or an index exception.
        tab.setText(Search.shortSourceName(((Search) target).sources.get(position)));
    }
}
