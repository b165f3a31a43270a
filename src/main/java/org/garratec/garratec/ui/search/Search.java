/*
 * Lists the search sources that pass the disabled-sources pref, are searchable and are enabled,
 * sorts them, and hands them to a pager whose tabs are linked to it by hand. If none pass, an
 * empty state with a manage action is shown instead. onCreate fetches the view model, onCreateView
 * builds binding, and onViewCreated fills sources, wires the field, chip and pager and attaches
 * tabMediator, which onDestroyView later detaches. The pager reopens on the last used source,
 * taken from the view model's saved state or else from prefs.
 */
package org.garratec.garratec.ui.search;

import androidx.viewbinding.ViewBindings;

import app.callbacks.DispatchRunnable;
import app.callbacks.TabConfigStrategy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.emoji2.text.ViewModelProviderAndBindings;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.PagerAdapterObserver;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import listeners.FieldObserver;
import explore.SourceComparator;

import app.search.ScrollRunnable;

import prefs.Prefs;

import layouts.EmptyStateBinding;
import ui.binding.SearchBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import domain.SourceInfo;

import org.garratec.garratec.App;
import org.garratec.garratec.R;

import app.search.SearchClickListener;
import app.search.SearchEditorActionListener;
import app.search.SearchPageChangeCallback;
import app.search.SearchPagerAdapter;

import app.source.SourceRegistry;

import app.search.SearchViewModel;

import app.views.StateViews;

public class Search extends Fragment {
    /**
     * Set in onCreateView and nulled in onDestroyView; updateGenreChip checks it for null, while
     * onViewCreated assumes it is set.
     */
    public SearchBinding binding;
    public SearchViewModel viewModel;

    public TabLayoutMediator tabMediator;
    /**
     * The same final instance is added in onViewCreated and removed in onDestroyView, so removal
     * by identity finds it.
     */
    public final SearchPageChangeCallback callback = new SearchPageChangeCallback(2, this);

    /**
     * Refilled on each onViewCreated in sorted order; findSourceIndex maps a source id to its
     * position in this list.
     */
    public final ArrayList<SourceInfo> sources = new ArrayList<>();

    /**
     * Cuts the name at the first separator from the array that occurs, trying them in array order
     * rather than by position in the name: "A | B — C" gives "A | B" because " — " is tried first.
     * A null name gives an empty string, and a name with no separator is returned trimmed.
     */
    public static String shortSourceName(SourceInfo s) {
        String name = s.name == null ? "" : s.name.trim();
        final String[] SEPARATORS = {" — ", " – ", " - ", " | "};
        for (String sep : SEPARATORS) {
            int idx = name.indexOf(sep);
            if (idx > 0) return name.substring(0, idx).trim();
        }
        return name;
    }

    //<editor-fold defaultstate="collapsed" desc="LifeCycle">
    @Override
    public final void onDestroyView() {
        // Detaches everything onViewCreated attached to the pager and tabs, then drops tabMediator and
        // binding.
        mCalled = true;
        TabLayoutMediator mediator = tabMediator;
        if (mediator != null) {
            // detach the mediator from the adapter, the tabs and the pager
            Adapter adapter = mediator.adapter;
            if (adapter != null) {
                // The observer is unregistered before its field is nulled, because the same
                // reference is needed to find it in the observable.
                adapter.observable.unregisterObserver(mediator.adapterObserver);
                mediator.adapterObserver = null;
            }
            mediator.tabLayout.selectedListeners.remove(mediator.tabSelectedListener);
            mediator.viewPager.externalPageChangeCallbacks.callbacks
                    .remove(mediator.pageChangeCallback);
            mediator.tabSelectedListener = null;
            mediator.pageChangeCallback = null;
            mediator.adapter = null;
            mediator.attached = false;
        }
        // Cleared whether or not a mediator existed, so a second call has nothing left to detach.
        tabMediator = null;
        if (binding != null) {
            // The callback is removed and the adapter cleared while binding is still set; binding
            // is nulled last because these steps read it.
            binding.pager.externalPageChangeCallbacks.callbacks.remove(callback);
            binding.pager.setAdapter(null);
        }
        binding = null;
    }

    /**
     * Runs after onCreateView and onCreate, so binding and viewModel are set here.
     */
    @Override
    public final void onViewCreated(View view) {
        // Cleared first so that running onViewCreated again does not duplicate sources.
        sources.clear();
        ArrayList<SourceInfo> filtered = new ArrayList<>();
        for (Integer sourceId : SourceRegistry.sourcesById.keySet()) {
            // Ids are matched as decimal strings, so source 7 is skipped when the set holds "7";
            // the pref set is read again on each pass.
            if (Prefs.prefs(App.context).getStringSet("shared_pref_disabled_sources", new HashSet<>())
                    .contains(String.valueOf(sourceId.intValue()))) {
                continue;
            }
            SourceInfo src = SourceRegistry.getSource(sourceId).getInfo();
            // A null searchable counts as false, so a source is listed only when both flags are
            // true.
            if (Boolean.TRUE.equals(src.searchable) && src.enabled) filtered.add(src);
        }
        // Sorting a separate list and then copying it means sources never holds an unsorted mix.
        Collections.sort(filtered, new SourceComparator(2));
        sources.addAll(filtered);

        // With no sources, the method returns before the adapter, mediator or page callback are
        // set, so onDestroyView finds only a null tabMediator to skip.
        if (sources.isEmpty()) {
            binding.searchView.setVisibility(View.GONE);
            binding.tabs.setVisibility(View.GONE);
            binding.pager.setVisibility(View.GONE);
            StateViews.showEmpty(binding.emptyState, R.drawable.ic_search,
                    R.string.search_no_sources_title, getString(R.string.search_no_sources),
                    R.string.manage, new SearchClickListener(this, 0));
            return;
        }
        StateViews.hide(binding.emptyState);

        // Read before the observer is attached; whether it is null decides at the end whether the
        // field takes focus.
        String savedQuery = (String) viewModel.query.getValue();
        viewModel.query.observe(getViewLifecycleOwner(), new FieldObserver(3, this));

        binding.genreChip.setOnCloseIconClickListener(new SearchClickListener(this, 1));

        binding.searchView.setEndIconOnClickListener(new SearchClickListener(this, 2));

        binding.searchField.setOnEditorActionListener(new SearchEditorActionListener(this));

        // The adapter must be set before the mediator is attached below, which throws if the pager
        // has none.
        binding.pager.setAdapter(new SearchPagerAdapter(this, this));
        binding.pager.setOffscreenPageLimit(-1);

        // link the tabs and the pager in both directions
        TabLayout tabs = binding.tabs;
        ViewPager2 pager = binding.pager;
        // The two guards below make a second attach, or an attach before the pager has an adapter,
        // fail at once.
        TabLayoutMediator mediator = new TabLayoutMediator(tabs, pager, new TabConfigStrategy(10, this));
        tabMediator = mediator;
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.adapter = pager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        // The page callback moves the tab indicator as the pager scrolls, and the tab listener
        // moves the pager when a tab is tapped.
        TabLayoutMediator.TabLayoutOnPageChangeCallback pageChangeCallback = new TabLayoutMediator.TabLayoutOnPageChangeCallback(tabs);
        mediator.pageChangeCallback = pageChangeCallback;
        pager.externalPageChangeCallbacks.callbacks.add(pageChangeCallback);
        TabLayoutMediator.ViewPagerOnTabSelectedListener tabSelectedListener = new TabLayoutMediator.ViewPagerOnTabSelectedListener(pager);
        mediator.tabSelectedListener = tabSelectedListener;
        ArrayList selectedListeners = tabs.selectedListeners;
        if (!selectedListeners.contains(tabSelectedListener)) {
            selectedListeners.add(tabSelectedListener);
        }
        PagerAdapterObserver adapterObserver = new PagerAdapterObserver(3, mediator);
        mediator.adapterObserver = adapterObserver;
        mediator.adapter.registerObserver(adapterObserver);
        // Tabs are built from the adapter, then the indicator is placed on the pager's current
        // item.
        mediator.populateTabs();
        tabs.setScrollPosition(pager.getCurrentItem(), 0.0F, true, true, true);

        // With exactly one source the tab strip is hidden while the pager stays visible.
        binding.tabs.setVisibility(sources.size() > 1 ? View.VISIBLE : View.GONE);

        // preserve last visited search tab
        Integer savedSource = (Integer) viewModel.savedState.get("source");
        // A missing saved id maps to -1, which matches only a source whose id is -1; when no
        // listed source matches, the prefs value is tried next.
        int lastSavedTab = findSourceIndex(savedSource == null ? -1 : savedSource);
        if (lastSavedTab < 0)
            lastSavedTab = findSourceIndex(Prefs.prefs(App.context).getInt("shared_pref_last_search_source", -1));

        // Index 0 or -1 leaves the pager where it is. For a saved id at index 3, the pager jumps
        // to page 3 without animation and ScrollRunnable is posted to run after pending layout;
        // callback is not yet registered, so this jump does not reach it.
        if (lastSavedTab > 0) {
            binding.pager.setCurrentItem(lastSavedTab, false);
            binding.pager.post(new ScrollRunnable(lastSavedTab, 2, this));
        }

        // listen for page changes once the saved tab is restored
        binding.pager.externalPageChangeCallbacks.callbacks.add(callback);

        if (savedQuery == null) {
            binding.searchField.requestFocus();
            binding.searchField.post(new DispatchRunnable(16, this));
        }
    }

    /**
     * Linear scan in sorted order that returns the first index whose id matches, or -1.
     */
    public final int findSourceIndex(int id) {
        for (int i = 0; i < sources.size(); i++) {
            if (sources.get(i).id == id) return i;
        }
        return -1;
    }

    /**
     * Shows the chip only when a genre source is stored and the query is non-null, with the query
     * formatted into the chip text: genre_source 5 with query "fantasy" shows a chip built from
     * "fantasy". It returns early when no view exists, so it is harmless after onDestroyView.
     */
    public final void updateGenreChip() {
        if (binding == null) return;
        Integer raw = (Integer) viewModel.savedState.get("genre_source");
        // A missing key becomes -1, which hides the chip.
        int source = raw == null ? -1 : raw;
        String slug = (String) viewModel.query.getValue();
        boolean active = source != -1 && slug != null;
        binding.genreChip.setVisibility(active ? View.VISIBLE : View.GONE);
        if (active) {
            binding.genreChip.setText(getString(R.string.search_genre_chip, slug));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider is built on the host activity rather than the fragment, and viewModel is
        // set before onViewCreated reads query and savedState.
        viewModel = (SearchViewModel) new ViewModelProviderAndBindings(requireActivity()).get(SearchViewModel.class);
    }
    //</editor-fold>

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Each required child is checked in turn, with id set to the view being looked up, so the
        // exception names the first one missing; a layout without the pager fails with the pager's
        // resource name. The toolbar must exist but is not kept, and the root must be a
        // LinearLayout for the cast to succeed.
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        int id = R.id.empty_state;
        View emptyStateView = ViewBindings.findChildViewById(view, R.id.empty_state);
        if (emptyStateView != null) {
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
            id = R.id.genre_chip;
            Chip genreChip = (Chip) ViewBindings.findChildViewById(view, R.id.genre_chip);
            if (genreChip != null) {
                id = R.id.pager;
                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.pager);
                if (pager != null) {
                    id = R.id.search_field;
                    TextInputEditText searchField = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.search_field);
                    if (searchField != null) {
                        id = R.id.search_view;
                        TextInputLayout searchView = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.search_view);
                        if (searchView != null) {
                            id = R.id.tabs;
                            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabs);
                            if (tabs != null) {
                                id = R.id.toolbar;
                                if ((MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new SearchBinding(root, emptyState, genreChip, pager, searchField,
                                            searchView, tabs);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
