/*
 * Tests the Search tab of the launcher: a query typed into the field is sent to the selected
 * source's tab, results arrive page by page from the test server, and the tests scroll until the
 * end footer shows before reading the novel names. The helpers share one flow: search empties the
 * database and opens the tab, submit fires the keyboard's search action, page finds the list of
 * the visible pager page, and allResults scrolls it to the end. Other cases cover genre chips
 * opened from details, a failed page with Retry, a stale reply being ignored, and the empty state
 * when every source is off.
 */
package org.garratec.garratec.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.emoji2.text.ViewModelProviderAndBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.repository.SourceRepository;
import app.search.SearchViewModel;
import app.source.SiteScraper;
import app.source.SourceRegistry;
import domain.SourceInfo;
import explore.SourceComparator;
import prefs.Prefs;

import org.garratec.garratec.App;
import org.garratec.garratec.MainActivity;
import org.garratec.garratec.R;
import org.garratec.garratec.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ServedTest;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends ServedTest {

    /** The sources in tab order. */
    static List<SourceInfo> sources() {
        ArrayList<SourceInfo> sources = new ArrayList<>();
        // Every registered source is included; the 2 given to SourceComparator is passed through
        // unchanged.
        for (int id : SourceRegistry.sourcesById.keySet()) sources.add(SourceRegistry.getSource(id).getInfo());
        sources.sort(new SourceComparator(2));
        return sources;
    }

    static MainActivity search() throws Exception {
        Screens.freshDatabase();
        MainActivity activity = Screens.launch();
        Screens.tab(activity, R.id.search_fragment);
        return activity;
    }

    static void submit(MainActivity activity, String text) {
        TextView field = activity.findViewById(R.id.search_field);
        // Setting the text and then firing IME_ACTION_SEARCH is what the keyboard's search key
        // does; setting the text alone does not submit.
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The list of the tab shown. */
    static RecyclerView page(MainActivity activity) {
        // ViewPager2 keeps neighbouring pages attached, so the visible frame is picked; its first
        // child is taken as the tab's list.
        ViewPager2 pager = activity.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View frame = pager.getChildAt(i);
            if (frame.getVisibility() == View.VISIBLE) return (RecyclerView) ((ViewGroup) frame).getChildAt(0);
        }
        throw new AssertionError("no page shown");
    }

    static List<String> names(RecyclerView list) {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Footer rows such as the end marker or Retry have no novel_name and are skipped.
            TextView name = list.getChildAt(i).findViewById(R.id.novel_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    static boolean shown(RecyclerView list, int id) {
        // findViewById returns null while the footer is not attached, which counts as not shown.
        View view = list.findViewById(id);
        return view != null && view.isShown();
    }

    /** Scrolls the tab's list to its end until the footer says the results ended. */
    static List<String> allResults(MainActivity activity) throws Exception {
        // Each poll scrolls far down, which asks for the next page, and succeeds once the end
        // footer is shown; the names are then read from the attached rows only.
        StandIn.await(() -> {
            page(activity).scrollBy(0, 100000);
            return shown(page(activity), R.id.end);
        });
        return names(page(activity));
    }

    @Test
    public void searchesTheTabsPageByPageAndTheLastTabIsSelectedNextTime() throws Exception {
        MainActivity activity = search();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        List<SourceInfo> sources = sources();
        // One tab per registered source, and the titles follow the order sources() sorts them
        // into.
        assertEquals(23, tabs.getTabCount());
        for (int i = 0; i < sources.size(); i++) assertEquals(sources.get(i).name, tabs.getTabAt(i).text.toString());

        // The end icon submits the field, as the keyboard's search key does.
        ((TextView) activity.findViewById(R.id.search_field)).setText("the");
        ViewGroup field = activity.findViewById(R.id.search_view);
        // The end icon is found as an ImageButton that is the second child of a row inside the
        // search view, and clicking it submits "the".
        for (int i = 0; i < field.getChildCount(); i++) {
            View row = field.getChildAt(i);
            if (row instanceof ViewGroup && ((ViewGroup) row).getChildAt(1) instanceof ImageButton) ((ViewGroup) row).getChildAt(1).performClick();
        }
        List<String> found = Arrays.asList("The Iron Crown", "Letters to the Lighthouse", "The Glass Orchard");
        assertEquals(found, allResults(activity));

        // Switching to tab 2 searches the same query there; it gives the same three novels here.
        tabs.getTabAt(2).view.performClick();
        assertEquals(found, allResults(activity));
        // The selected tab's source id is saved, which is what selects it on the next launch.
        assertEquals(sources.get(2).id, Prefs.prefs(App.context).getInt("shared_pref_last_search_source", -1));

        // A second launch reads the saved source and reopens on tab 2.
        activity = Screens.launch();
        Screens.tab(activity, R.id.search_fragment);
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tabs)).getSelectedTabPosition());
        // A blank query searches nothing.
        submit(activity, "   ");
        Screens.settle();
        // After a blank query the view model's query stays null and no results are shown.
        assertNull(((SearchViewModel) new ViewModelProviderAndBindings(activity).get(SearchViewModel.class)).query.getValue());
        assertTrue(names(page(activity)).isEmpty());
    }

    @Test
    public void aGenreFromDetailsIsSearchedWithItsChipAndClosingItSearchesTheText() throws Exception {
        MainActivity activity = search();
        submit(activity, "glass");
        assertEquals(Arrays.asList("The Glass Orchard"), allResults(activity));
        // Opening the single result leads to its details screen.
        page(activity).getChildAt(0).performClick();
        assertEquals(R.id.details_fragment, Screens.destination(activity));
        ViewGroup genres = activity.findViewById(R.id.genres_layout);
        // Genre chips are filled in asynchronously; the test waits until both are there.
        StandIn.await(() -> genres.getChildCount() == 2);
        for (int i = 0; i < genres.getChildCount(); i++) {
            // Tapping the Romance genre goes back to Search with a genre chip set, and results are
            // filtered by that genre.
            if ("Romance".contentEquals(((TextView) genres.getChildAt(i)).getText())) genres.getChildAt(i).performClick();
        }
        Screens.settle();
        assertEquals(R.id.search_fragment, Screens.destination(activity));
        Chip chip = activity.findViewById(R.id.genre_chip);
        assertEquals(View.VISIBLE, chip.getVisibility());
        assertEquals(activity.getString(R.string.search_genre_chip, "Romance"), chip.getText().toString());
        assertEquals(Arrays.asList("Letters to the Lighthouse", "The Glass Orchard"), allResults(activity));

        long now = SystemClock.uptimeMillis();
        // A synthetic touch-up at the chip's right edge and top, where its close icon sits, closes
        // the chip.
        chip.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, chip.getWidth() - 1, 1, 0));
        assertEquals(View.GONE, chip.getVisibility());
        // Closing the chip moves the genre's name into the field as plain text, and that text
        // search finds nothing.
        assertEquals("Romance", ((TextView) activity.findViewById(R.id.search_field)).getText().toString());
        assertTrue(allResults(activity).isEmpty());
    }

    @Test
    public void aFailedPageOffersRetryAndAStaleReplyIsDropped() throws Exception {
        MainActivity activity = search();
        // The path of the first tab's search endpoint, made from its baseUrl with the first eight
        // characters dropped.
        String failing = "/" + ((SiteScraper) SourceRegistry.getSource(sources().get(0).id)).baseUrl.substring(8) + "/search";
        server.createContext(failing, exchange -> {
            // Any request to that path gets status 500 and no body, so the first page fails.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        submit(activity, "the");
        StandIn.await(() -> shown(page(activity), R.id.retry));
        assertTrue(((TextView) page(activity).findViewById(R.id.message)).getText().toString().contains("HTTP 500"));
        // With the context removed the path answers normally again, so Retry brings back all three
        // novels.
        server.removeContext(failing);
        page(activity).findViewById(R.id.retry).performClick();
        assertEquals(3, allResults(activity).size());

        // Two queries while the first is still waiting: only the second one's novels show.
        CountDownLatch gate = new CountDownLatch(1);
        // The blocking task holds the repository's executor until the gate opens, so both queries
        // below are held back; only the later query's novels may show once it is released.
        SourceRepository.executor.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        submit(activity, "ember");
        submit(activity, "glass");
        gate.countDown();
        assertEquals(Arrays.asList("The Glass Orchard"), allResults(activity));
    }

    @Test
    public void withEverySourceTurnedOffTheEmptyStateLeadsToExplore() throws Exception {
        HashSet<String> all = new HashSet<>();
        // Every source id, as a string, goes into the disabled set before the launcher starts.
        for (int id : SourceRegistry.sourcesById.keySet()) all.add(String.valueOf(id));
        Prefs.editor(App.context).putStringSet("shared_pref_disabled_sources", all).commit();
        MainActivity activity = search();
        // With no source enabled the pager and tabs are hidden and the empty state is shown
        // instead.
        assertEquals(View.GONE, activity.findViewById(R.id.pager).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tabs).getVisibility());
        assertEquals(activity.getString(R.string.search_no_sources_title),
                ((TextView) activity.findViewById(R.id.empty_title)).getText().toString());
        activity.findViewById(R.id.empty_action).performClick();
        assertEquals(R.id.explore_fragment, Screens.destination(activity));
    }
}
