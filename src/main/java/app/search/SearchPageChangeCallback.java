/*
 * Runs when the search pager settles on a tab: it maps the position to the source at that index of
 * the owner's sources, stores that source id as the last one searched, and asks the view model to
 * search that source.
 */
package app.search;

import androidx.viewpager2.widget.ViewPager2;

import prefs.Prefs;

import org.garratec.garratec.App;
import org.garratec.garratec.ui.search.Search;

/**
 * The search screen's page-change callback (kind 2, the only one the code builds): the selected
 * tab's source is remembered (shared_pref_last_search_source) and searched with the current query.
 */
public final class SearchPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object owner;

    public SearchPageChangeCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        Search search = (Search) owner;
        // A position outside the list is ignored rather than indexed.
        if (position < 0 || position >= search.sources.size()) return;
        int sourceId = search.sources.get(position).id;
        Prefs.editor(App.context).putInt("shared_pref_last_search_source", sourceId).apply();
        search.viewModel.refresh(sourceId);
    }
}
