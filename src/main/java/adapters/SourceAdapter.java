/*
 * Creates and binds the rows of Explore's source list, one SourceInfo per row. onCreateViewHolder
 * inflates item_source, checks that its three required child views exist and wraps them in an
 * ItemSourceBinding held by a SourceViewHolder. onBindViewHolder reads the seen and disabled id
 * sets from Prefs on every bind. It uses them, together with editMode, to set the badge, the
 * switch state and the switch visibility. A switch change goes back through the holder to
 * listener.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.viewbinding.ViewBindings;

import databinding.ItemSourceBinding;

import domain.SourceInfo;

import prefs.Prefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.garratec.garratec.App;
import org.garratec.garratec.R;
import org.garratec.garratec.ui.explore.Explore;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Explore's source list. A row shows the "new" badge until the source has been opened, and in
 * edit mode a switch that is on unless the source is in the disabled set.
 */
public final class SourceAdapter extends Adapter<ViewHolder> {
    public final ArrayList<SourceInfo> items;
    public final Explore fragment;
    /** Takes the switches' changes; without one, edit mode stays off. */
    public final Explore listener;
    /**
     * Read only in onBindViewHolder, so rows already on screen show a new value only after they
     * are bound again.
     */
    public boolean editMode;

    public SourceAdapter(ArrayList<SourceInfo> items, Explore fragment, Explore listener, int kind) {
        this.items = items;
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_source, parent, false);
        // missingId always names the view about to be looked up, so when a lookup returns null the
        // exception names that view. For example, if new_badge is absent the name and switch
        // checks never run, and the message names R.id.new_badge.
        int missingId = R.id.source_name;
        TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.source_name);
        if (name != null) {
            missingId = R.id.new_badge;
            View newBadge = ViewBindings.findChildViewById(view, R.id.new_badge);
            if (newBadge != null) {
                missingId = R.id.enabled_switch;
                MaterialSwitch enabledSwitch = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.enabled_switch);
                if (enabledSwitch != null) {
                    return new SourceViewHolder(this, new ItemSourceBinding((LinearLayout) view, name, newBadge, enabledSwitch));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SourceViewHolder row = (SourceViewHolder) holder;
        ItemSourceBinding binding = row.binding;
        SourceInfo source = items.get(position);
        String id = String.valueOf(source.id);
        // Both preference sets hold ids as strings, so a source with id 12 is looked up as "12". A
        // key that is not stored yields the empty HashSet passed as default, which shows the badge
        // of every new source and every switch as on.
        Set<String> seen = Prefs.get(App.context).getStringSet("shared_pref_seen_sources", new HashSet<>());
        Set<String> disabled = Prefs.get(App.context).getStringSet("shared_pref_disabled_sources", new HashSet<>());
        binding.name.setText(source.name);
        binding.newBadge.setVisibility(source.isNew && !seen.contains(id) ? View.VISIBLE : View.GONE);
        // The listener is set after the state, so that showing the state does not write it back.
        binding.enabledSwitch.setOnCheckedChangeListener(null);
        binding.enabledSwitch.setChecked(!disabled.contains(id));
        binding.enabledSwitch.setOnCheckedChangeListener(row);
        binding.enabledSwitch.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }
}
