/*
 * Drives the Browse screen of Explore's first source against the served sites, failing that
 * source's list path on demand. It checks that pages load as the list scrolls and end with an end
 * footer, and that a novel opens its details. It checks that a later page failure shows a footer
 * retry which loads the page again. A failing first page must instead open the error screen, whose
 * action goes back and loads.
 */
package org.garratec.garratec.ui.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.repository.SourceRepository;
import app.source.SiteScraper;
import app.source.SourceRegistry;
import domain.SourceInfo;
import explore.SourceComparator;

import org.garratec.garratec.MainActivity;
import org.garratec.garratec.R;
import org.garratec.garratec.Screens;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ServedTest;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends ServedTest {
    /** The novel list of Explore's first source, on the stand-in server. */
    private static String listPath;

    @BeforeClass
    public static void firstSourcesList() {
        ArrayList<SourceInfo> sources = new ArrayList<>();
        for (int id : SourceRegistry.sourcesById.keySet()) sources.add(SourceRegistry.getSource(id).getInfo());
        sources.sort(new SourceComparator(0));
        listPath = "/" + ((SiteScraper) SourceRegistry.getSource(sources.get(0).id)).baseUrl.substring(8) + "/list";
    }

    /**
     * Pass true to make the list path answer HTTP 500 with no body; pass false only after true,
     * because HttpServer.removeContext throws IllegalArgumentException when no such context
     * exists.
     */
    static void failList(boolean fail) {
        if (!fail) {
            server.removeContext(listPath);
            return;
        }
        server.createContext(listPath, exchange -> {
            // A length of -1 sends the headers with no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
    }

    /** Opens Explore's first source; Browse asks for its first page at once. */
    static MainActivity browse() throws Exception {
        // The database is reset before launch, so earlier tests' rows do not change the screens.
        Screens.freshDatabase();
        MainActivity activity = Screens.launch();
        Screens.tab(activity, R.id.explore_fragment);
        ((RecyclerView) activity.findViewById(R.id.source_list)).getChildAt(0).performClick();
        assertEquals(R.id.browse_fragment, Screens.destination(activity));
        return activity;
    }

    /**
     * Returns the names of the list rows that are laid out now; rows without a novel_name view,
     * such as the footer, are skipped.
     */
    static List<String> names(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.list);
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.novel_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /**
     * Looks only inside the list, so a footer counts only when it is shown within it.
     */
    static boolean shown(MainActivity activity, int id) {
        View view = activity.findViewById(R.id.list).findViewById(id);
        return view != null && view.isShown();
    }

    /** Lets the executor of the sources' requests finish what is queued. */
    static void drain() throws InterruptedException {
        // The latch is counted down by a task run on the executor, so await returns only once the
        // executor has run that task.
        CountDownLatch done = new CountDownLatch(1);
        SourceRepository.executor.execute(done::countDown);
        done.await();
    }

    @Test
    public void listsTheSourcePageByPageAndANovelOpensDetails() throws Exception {
        MainActivity activity = browse();
        // Each pass scrolls far down so the next page is asked for, until the end footer appears
        // after the last page.
        StandIn.await(() -> {
            activity.findViewById(R.id.list).scrollBy(0, 100000);
            return shown(activity, R.id.end);
        });
        // Two pages of two novels each, in the order the site lists them.
        assertEquals(Arrays.asList("The Iron Crown", "Ember Road", "Letters to the Lighthouse", "The Glass Orchard"), names(activity));

        ((RecyclerView) activity.findViewById(R.id.list)).getChildAt(1).performClick();
        assertEquals(R.id.details_fragment, Screens.destination(activity));
        assertEquals("Ember Road", ((TextView) activity.findViewById(R.id.novel_name)).getText().toString());
    }

    @Test
    public void aFailedPageShowsTheFooterRetryAndTheRetryLoadsIt() throws Exception {
        // The first page is fetched while the requests wait behind the gate; the next ones fail.
        CountDownLatch gate = new CountDownLatch(1);
        // Blocks the executor until the gate opens, so Browse's first-page request queues behind
        // this task.
        SourceRepository.executor.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        MainActivity activity = browse();
        gate.countDown();
        // Releasing the gate and draining lets the first page load from the working server before
        // failList(true) breaks later pages.
        drain();
        failList(true);
        StandIn.await(() -> names(activity).size() == 2);
        // The next page is asked for at the end of the list (at once if the list does not fill it).
        activity.findViewById(R.id.list).scrollBy(0, 100000);
        // The retry footer shows that the page failure is kept in the list and does not open the
        // error screen.
        StandIn.await(() -> shown(activity, R.id.retry));
        assertEquals(2, names(activity).size());
        // The footer's message carries the HTTP status of the failed request.
        assertTrue(((TextView) activity.findViewById(R.id.message)).getText().toString().contains("HTTP 500"));
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.browse_load_failed)));

        failList(false);
        activity.findViewById(R.id.list).findViewById(R.id.retry).performClick();
        // After the retry, the second page loads, so the list holds all four novels.
        StandIn.await(() -> names(activity).size() == 4);
    }

    @Test
    public void aFailingFirstPageOpensTheErrorScreenWhoseRetryLoadsAgain() throws Exception {
        failList(true);
        MainActivity activity = browse();
        // With no rows to show, the first page's failure moves navigation to the error screen
        // instead of showing a footer.
        StandIn.await(() -> Screens.destination(activity) == R.id.error_fragment);
        assertTrue(((TextView) activity.findViewById(R.id.empty_message)).getText().toString().contains("HTTP 500"));

        failList(false);
        activity.findViewById(R.id.empty_action).performClick();
        // The empty action goes back to Browse at once, before any page has loaded again.
        assertEquals(R.id.browse_fragment, Screens.destination(activity));
        StandIn.await(() -> names(activity).size() >= 2);
    }
}
