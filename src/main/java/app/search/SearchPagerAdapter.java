/*
 * Backs the search pager with one PagedListScreen per entry of owner.sources, handing each page
 * only its source id through its argument bundle.
 */
package app.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import org.garratec.garratec.ui.search.Search;

import paging.PagedListScreen;

/** One page per tab: the results of the source at that position of owner.sources. */
public final class SearchPagerAdapter extends FragmentStateAdapter {
    public final Search owner;

    public SearchPagerAdapter(Search fragment, Search owner) {
        super(fragment);
        this.owner = owner;
    }

    @Override
    public int getItemCount() {
        return owner.sources.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // The id goes in the arguments rather than a field, so a page the adapter restores from
        // saved state still knows its source.
        Bundle args = new Bundle();
        args.putInt("key_source_id", owner.sources.get(position).id);
        PagedListScreen page = new PagedListScreen();
        page.setArguments(args);
        return page;
    }
}
