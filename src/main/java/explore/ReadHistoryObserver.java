/*
 * Pushes reading-history updates into two screens, with one instance per screen and kind deciding
 * how onChanged casts both target and value. Kind 0 feeds Explore's continue-reading card with the
 * single latest entry. Any other kind feeds History's list with all entries, which
 * HistoryPresenter.rows turns into date-headed rows. Both paths return early while the screen's
 * binding is null, so updates that arrive without a view are dropped, except that Explore still
 * records the entry.
 */
package explore;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;

import history.HistoryPresenter;

import java.util.List;

import layouts.EmptyStateBinding;

import model.HistoryItem;

import org.garratec.garratec.R;
import org.garratec.garratec.ui.explore.Explore;

import org.garratec.garratec.ui.history.History;

import app.views.StateViews;

import text.Formatters;

/** Observer of the reading history; kind decides the screen that target is. */
public final class ReadHistoryObserver implements Observer {
    public final int kind;
    public final Object target;

    public ReadHistoryObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(Object value) {
        // Any kind other than 0 is treated as History, so the value must then be a list.
        if (kind == 0) showLastRead((Explore) target, (HistoryItem) value);
        else showHistory((History) target, (List<HistoryItem>) value);
    }

    /** History's list: the entries under their date headers, or the empty state without any. */
    private static void showHistory(History history, List<HistoryItem> entries) {
        if (history.binding == null) return;
        // The rows are built against the current clock, so an entry's today or yesterday header
        // depends on when the update arrives.
        history.adapter.differ.submitList(HistoryPresenter.rows(entries, System.currentTimeMillis()));
        EmptyStateBinding empty = (EmptyStateBinding) history.binding.c;
        if (entries.isEmpty()) StateViews.showEmpty(empty, R.drawable.ic_history, R.string.history_empty_title, R.string.history_empty);
        else StateViews.hide(empty);
    }

    /** Explore's continue-reading card: the last chapter read in a library novel, hidden without one. */
    private static void showLastRead(Explore explore, HistoryItem entry) {
        // The entry is stored before the binding check so SectionClickListener can still open the
        // novel's details after the card was updated without a view.
        explore.lastReadEntry = entry;
        var binding = explore.binding;
        if (binding == null) return;
        binding.card.setVisibility(entry == null ? View.GONE : View.VISIBLE);
        if (entry == null) return;
        binding.summary.setText(entry.novelName);
        binding.subtitle.setText(entry.name);
        binding.label.setText(Formatters.formatTimestamp(entry.timestamp));
        Glide.with(binding.icon).load(entry.cover).centerCrop().into(binding.icon);
    }
}
