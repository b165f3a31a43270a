/*
 * Handles the keyboard's search key on the search field: any other action is left to the field and
 * blank input is swallowed. Otherwise the genre state in the view model's saved state is cleared,
 * the trimmed text is set as the query, and the soft keyboard is hidden.
 */
package app.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import org.garratec.garratec.ui.search.Search;

/**
 * The keyboard's search action: the trimmed text becomes the query as a keyword (a genre search
 * ends), and its observer searches the current tab. Blank text does nothing.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final Search search;

    public SearchEditorActionListener(Search search) {
        this.search = search;
    }

    @Override
    public boolean onEditorAction(TextView field, int actionId, KeyEvent event) {
        // Returning false lets the field handle other actions, such as done or next, itself.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
        String text = field.getText().toString().trim();
        if (text.isEmpty()) return true;
        // The genre is cleared before the query is set because the query's observer starts the
        // search, and a leftover genre url would win over the keyword in SiteScraper.
        search.viewModel.savedState.set("genre_url", null);
        search.viewModel.savedState.set("genre_source", -1);
        search.viewModel.query.setValue(text);
        InputMethodManager keyboard = androidx.core.content.ContextCompat.getSystemService(field.getContext(), InputMethodManager.class);
        if (keyboard != null) keyboard.hideSoftInputFromWindow(field.getWindowToken(), 0);
        return true;
    }
}
