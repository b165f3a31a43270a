/*
 * Drives SearchViewModel's search for each source against the test site through its
 * SavedStateHandle. A keyword search pages through the matches until a page adds nothing, and a
 * newer query replaces the reply to an older one. Genre keys in saved state turn a search into a
 * genre listing, and a failed request stops loading with its message and is retried by a refresh.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.SavedStateHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.LibraryItem;
import standin.ServedTest;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class SearchViewModelTest extends ServedTest {
    /**
     * Kept so that tests can set genre keys and read what the view model saves.
     */
    final SavedStateHandle saved = new SavedStateHandle();
    final SearchViewModel vm = new SearchViewModel(saved);

    /** Searches source 1 for text and waits for the reply. */
    SearchState search(String text) throws Exception {
        vm.query.setValue(text);
        // The refresh starts the search for source 1; getState returns that source's state, and
        // the helper waits on its result.
        vm.refresh(1);
        SearchState state = vm.getState(1);
        StandIn.await(() -> !state.result.loading);
        return state;
    }

    static List<String> names(SearchState state) {
        // results holds a SearchResult, and its novels are LibraryItems.
        SearchResult shown = (SearchResult) state.results.getValue();
        ArrayList<String> names = new ArrayList<>();
        for (Object novel : shown.novels) names.add(((LibraryItem) novel).name);
        return names;
    }

    @Test
    public void keywordSearchPagesThroughTheMatchesWithoutDuplicates() throws Exception {
        SearchState state = search("the");
        assertEquals(Arrays.asList("The Iron Crown", "Letters to the Lighthouse"), names(state));
        assertFalse(state.result.endReached);
        // The refresh records the searched source under the key "source".
        assertEquals(Integer.valueOf(1), saved.get("source"));

        vm.loadNextPage(1, state);
        StandIn.await(() -> !state.result.loading);
        // The second page adds one match that was not already shown.
        assertEquals(Arrays.asList("The Iron Crown", "Letters to the Lighthouse", "The Glass Orchard"), names(state));
        assertFalse(state.result.endReached);

        // Past the last page the site repeats it: nothing new, so the list ends.
        vm.loadNextPage(1, state);
        StandIn.await(() -> !state.result.loading);
        assertEquals(3, names(state).size());
        assertTrue(state.result.endReached);
        assertEquals(3, state.result.pageNumber);
    }

    @Test
    public void aReplyForAnOlderQueryIsDropped() throws Exception {
        // This search is not awaited; the search for glass replaces it, and only the reply to
        // glass is shown.
        vm.query.setValue("ember");
        vm.refresh(1);
        assertEquals(Arrays.asList("The Glass Orchard"), names(search("glass")));
    }

    @Test
    public void aGenreFromDetailsSearchesThatGenreOnItsSource() throws Exception {
        saved.set("genre_source", 1);
        saved.set("genre_url", "https://readlightnovel.example/genre/romance");
        // The genre from saved state decides the results, whatever text was typed.
        assertEquals(Arrays.asList("Letters to the Lighthouse", "The Glass Orchard"), names(search("anything")));
    }

    @Test
    public void aFailedRequestEndsLoadingWithItsMessageAndIsRetried() throws Exception {
        saved.set("genre_source", 1);
        saved.set("genre_url", "https://readlightnovel.example/genre/unknown");
        SearchState state = search("anything");
        // The failure's message is held in sourceUrl, and no novels are kept.
        assertTrue(state.result.sourceUrl, state.result.sourceUrl.contains("HTTP 404"));
        assertTrue(state.result.novels.isEmpty());

        // The same query again asks for the failed page again.
        vm.refresh(1);
        // The refresh sets loading and clears the old message at once, before any reply arrives.
        assertTrue(state.result.loading);
        assertNull(state.result.sourceUrl);
        // Waits for the retry so that its request ends within the test.
        StandIn.await(() -> !state.result.loading);
    }
}
