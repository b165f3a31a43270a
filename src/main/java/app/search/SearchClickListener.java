/*
 * Handles three taps on the search screen, chosen by kind: open Explore, drop the genre filter, or
 * submit the search field.
 */
package app.search;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.garratec.garratec.R;
import org.garratec.garratec.ui.search.Search;

import utils.AppUtils;

/**
 * Kind 0: the empty state's button opens Explore, where sources are turned on. Kind 1: closing the
 * genre chip drops the genre, and the same text is searched again as a keyword. Kind 2: the search
 * field's end icon submits the field as the keyboard's search action does.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final Search search;
    public final int kind;

    public SearchClickListener(Search search, int kind) {
        this.search = search;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0 -> AppUtils.navController(search.requireActivity()).navigate(R.id.explore_fragment, null, null);
            case 1 -> {
                search.viewModel.savedState.set("genre_url", null);
                // -1 marks that there is no genre source, matching the genre address cleared just
                // above.
                search.viewModel.savedState.set("genre_source", -1);
                // Setting the query again makes its observer update the chip and search the tab.
                search.viewModel.query.setValue(search.viewModel.query.getValue());
            }
            // Any kind other than 0 and 1 lands here. A fresh listener is called with the search
            // action and no key event, which is the same path the keyboard's search key takes.
            default -> new SearchEditorActionListener(search)
                    .onEditorAction(search.binding.searchField, EditorInfo.IME_ACTION_SEARCH, null);
        }
    }
}
