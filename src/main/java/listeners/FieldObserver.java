/*
 * Observer shared by Search, its result pages and Settings, with kind choosing the target and
 * value types; kinds other than 3, 4 and 5 do nothing.
 */
package listeners;

import androidx.lifecycle.Observer;

import app.search.SearchResult;
import app.update.ReleaseInfo;

import app.search.ScrollRunnable;

import org.garratec.garratec.ui.search.Search;
import org.garratec.garratec.ui.settings.Settings;

import paging.PagedListScreen;

import app.settings.SettingsClickListener;

/**
 * Kind 3: Search's query. The field shows it, the genre chip follows, and the current tab searches
 * it. Kind 4: a search page's result. The list shows its novels and the footer its state (loading,
 * failed with the message, or ended); a list that does not fill the page asks for more. Kind 5:
 * Settings' update check.
 */
public final class FieldObserver implements Observer {
    public final int kind;
    public final Object target;

    public FieldObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 3 -> {
                Search search = (Search) target;
                if (search.binding == null) return;
                String text = (String) value;
                // Writing only a different query leaves the field's text and cursor untouched when
                // the update echoes what was typed.
                if (text != null && !text.contentEquals(search.binding.searchField.getText())) {
                    search.binding.searchField.setText(text);
                }
                search.updateGenreChip();
                // The search runs on the source of the tab currently shown in the pager.
                search.viewModel.refresh(search.sources.get(search.binding.pager.getCurrentItem()).id);
            }
            case 4 -> {
                PagedListScreen page = (PagedListScreen) target;
                SearchResult result = (SearchResult) value;
                // The page's list is replaced in full by the result's novels, not appended to.
                page.novels.clear();
                page.novels.addAll(result.novels);
                // The rows refresh first. The footer state that follows is 2 while loading, else 3
                // when sourceUrl is set, else 4 at the end, else 1.
                page.adapter.notifyDataSetChanged();
                // The footer changes after the list has its rows, so its row lands after them.
                page.footer.setState(result.sourceUrl, result.loading ? 2
                        : result.sourceUrl != null ? 3 : result.endReached ? 4 : 1);
                // A failed page waits for its retry instead of being asked for again.
                if (!result.loading && result.sourceUrl == null && page.list != null) {
                    // Posting the runnable makes it run from the list's message queue, after this
                    // update finishes.
                    page.list.post(new ScrollRunnable(0, 3, page));
                }
            }
            case 5 -> {
                // Settings' update check: a newer release shows the card with its version.
                Settings settings = (Settings) target;
                ReleaseInfo latest = (ReleaseInfo) value;
                // Nothing changes when no release is known or none is newer, so the card stays as
                // it was.
                if (settings.binding == null || latest == null || !latest.updateAvailable) return;
                settings.binding.header.setText(latest.version);
                // The card's button gets its click handler, with kind 7, only once a newer release
                // is known.
                settings.binding.toggleButton.setOnClickListener(new SettingsClickListener(settings, 7));
                settings.binding.container.setVisibility(android.view.View.VISIBLE);
            }
            default -> {
            }
        }
    }
}
