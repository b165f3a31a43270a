/*
 * Routes view clicks to one of several actions, chosen by the fixed id given at construction, with
 * primary and secondary carrying the objects that action casts and uses. Ids 0 to 6 serve the
 * details screen's genre text, an error screen's launcher, the source list's manage toggle, taps
 * on a source, enabling a disabled source, settings items and the browse screen. Any other id
 * treats primary as a Snackbar and secondary as a wrapped listener. Case 3 builds a new instance
 * with id 4 as its snackbar action, so those two cases work as a pair on the same row holder.
 */
package app.callbacks;

import adapters.SourceAdapter;
import adapters.SourceViewHolder;

import android.os.Bundle;
import android.view.View;

import androidx.emoji2.text.ViewModelProviderAndBindings;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemSourceBinding;

import java.util.ArrayList;
import java.util.HashSet;

import domain.SourceInfo;

import options.SettingItem;

import org.garratec.garratec.App;
import org.garratec.garratec.R;
import org.garratec.garratec.ui.browse.Browse;
import org.garratec.garratec.ui.details.Details;
import org.garratec.garratec.ui.explore.Explore;
import org.garratec.garratec.ui.settings.Settings;

import prefs.Prefs;
import prefs.SourceSettings;

import app.search.SearchViewModel;

import com.google.android.material.snackbar.Snackbar;

/**
 * Click listener dispatcher
 */
public final class DispatchClickListener implements View.OnClickListener {

    /**
     * The object each case casts first, such as a fragment, view holder or snackbar; if its type
     * does not match what the case for id expects, onClick throws ClassCastException.
     */
    public final Object primary;
    public final Object secondary;
    public final int id;

    public DispatchClickListener(Object primary, int id, Object secondary) {
        this.id = id;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0 -> {
                var target = (Details) primary;
                var text = (String) secondary;
                // Nothing happens without a loaded novel. With one, navigation to search follows
                // even when the text is blank, and in that case the search state is left
                // unchanged.
                if (target.novel != null) {
                    var genreUrl = target.genreLinks.get(text);
                    var vm = (SearchViewModel) new ViewModelProviderAndBindings(target.requireActivity()).get(SearchViewModel.class);
                    var genre = Details.normalizeCase(text.trim());
                    var sourceId = target.novel.sourceId;
                    var handler = vm.savedState;
                    if (genre != null && !genre.trim().isEmpty()) {
                        handler.set("genre_url", genreUrl);
                        // genre_source is the novel's source id only when the text had an entry in
                        // genreLinks, and -1 otherwise, so the source is recorded only alongside a
                        // URL.
                        handler.set("genre_source", genreUrl != null ? sourceId : -1);
                        vm.query.setValue(genre.trim());
                        vm.refresh(sourceId);
                    }
                    navigation.NavigationAndTypefaceUtil.findNavController(target.requireView())
                            .navigate(R.id.details_fragment_to_search, null, null);
                }
            }
            case 1 -> {
                var target = (org.garratec.garratec.ui.error.Error) primary;
                var query = (String) secondary;
                target.resultLauncher.launch(query);
            }
            case 2 -> { // toggles the manage mode of the source list
                var target = (Explore) primary;
                var adapter = (SourceAdapter) secondary;
                var editing = adapter.editMode;
                // Edit mode turns on only when the adapter has a listener; turning it off always
                // succeeds. The button and footer texts below are picked from the flipped previous
                // value.
                adapter.editMode = !editing && adapter.listener != null;
                // Every row is rebound so each one reflects the new mode.
                adapter.notifyDataSetChanged();
                target.binding.actionButton.setText(!editing ? R.string.done : R.string.manage);
                target.binding.footer.setText(!editing ? R.string.sources_hint : R.string.sources_browse_hint);
            }
            case 3 -> { // when a source is clicked
                var holder = (SourceViewHolder) primary;
                var binding = (ItemSourceBinding) secondary;
                var adapter = holder.adapter;
                // NO_POSITION means the holder is no longer tied to an adapter row, so the click
                // is ignored.
                var position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    var source = (SourceInfo) ((ArrayList<?>) adapter.items).get(position);
                    // A new source is marked seen once. Its id string goes into the stored seen
                    // set, and this row's badge is hidden right away instead of waiting for a
                    // rebind.
                    if (source.isNew && !Prefs.get(App.context)
                            .getStringSet("shared_pref_seen_sources", new HashSet<>())
                            .contains(String.valueOf(source.id))) {
                        // The stored set is copied into a new HashSet and saved back whole rather
                        // than changed in place.
                        var seen = new HashSet<>(Prefs.get(App.context)
                                .getStringSet("shared_pref_seen_sources", new HashSet<>()));
                        if (seen.add(String.valueOf(source.id))) {
                            Prefs.edit(App.context).putStringSet("shared_pref_seen_sources", seen).apply();
                        }
                        binding.newBadge.setVisibility(View.GONE);
                    }
                    // The checks run in order. In edit mode an active source's switch toggles. An
                    // inactive source only shows a message, whatever the mode. A source whose id
                    // is in the disabled set offers an enable action. Only the remaining sources
                    // open.
                    if (adapter.editMode && source.active) binding.enabledSwitch.toggle();
                    else if (!source.active)
                        Snackbar.make(view, view.getResources().getText(R.string.source_inactive), Snackbar.LENGTH_SHORT).show();
                    else if (Prefs.get(App.context)
                            .getStringSet("shared_pref_disabled_sources", new HashSet<>())
                            .contains(String.valueOf(source.id))) {
                        var snackbar = Snackbar.make(view,
                                view.getContext().getString(R.string.source_disabled, source.name), -1);
                        // The action reuses this class with id 4, passing the same holder and the
                        // source, so enabling runs when the snackbar button is tapped.
                        snackbar.setAction(R.string.enable, new DispatchClickListener(holder, 4, source));
                        snackbar.show();
                    } else {
                        var fragment = adapter.fragment;
                        // The chosen source id is saved as the current one before any navigation.
                        SourceSettings.getInstance().sourceId = source.id;
                        SourceSettings.instance.save();
                        var navController = navigation.NavigationAndTypefaceUtil.findNavController(fragment.requireActivity());
                        // Navigation is skipped when the current destination is unknown or is not
                        // the explore screen.
                        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().id == R.id.explore_fragment) {
                            var bundle = new Bundle();
                            bundle.putInt("key_source_id", source.id);
                            navController.navigate(R.id.explore_fragment_to_browse, bundle, null);
                        }
                    }
                }
            }
            case 4 -> { // when a source is being enabled
                var holder = (SourceViewHolder) primary;
                var source = (SourceInfo) secondary;
                var adapter = holder.adapter;
                var listener = adapter.listener;
                if (listener != null) listener.setSourceEnabled(source, true);
                var position = holder.getAdapterPosition();
                // Only the one row is redrawn, and only while the holder still has a position.
                if (position != RecyclerView.NO_POSITION) adapter.observable.notifyItemRangeChanged(position, 1, null);
            }
            case 5 -> {
                var target5 = (Settings) primary;
                var item = (SettingItem) secondary;
                target5.openSetting(item.id);
            }
            case 6 -> {
                var target6 = (Browse) primary;
                var s = (String) secondary;
                // A non-null string goes to the launcher; null falls through to the picker
                // instead.
                if (s != null) target6.launcher.launch(s);
                else target6.picker.c();
            }
            default -> {
                // Any id outside 0 to 6 lands here, so such listeners must pass a Snackbar and an
                // OnClickListener.
                var snackbar = (Snackbar) primary;
                var listener = (View.OnClickListener) secondary;
                // The wrapped listener runs before dispatchDismiss(1) is called on the snackbar.
                listener.onClick(view);
                snackbar.dispatchDismiss(1);
            }
        }
    }
}
