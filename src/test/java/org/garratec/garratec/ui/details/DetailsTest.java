/*
 * Robolectric tests of the novel details screen, reached from the History tab after one history
 * row is written for The Iron Crown. Small static helpers read a view's text, click and then let
 * Screens.settle run the work the click posted, wait through StandIn.await until the loaded novel
 * shows, and take the reader Intent the screen started. open chains them into the usual start of a
 * test and is reused by ExportDialogTest. Both open and the last test begin with
 * Screens.freshDatabase, so rows from earlier tests are not listed.
 */
package org.garratec.garratec.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import model.ChapterEntity;
import androidx.navigation.NavController;

import org.garratec.garratec.MainActivity;
import org.garratec.garratec.R;
import org.garratec.garratec.Screens;
import org.garratec.garratec.ui.history.HistoryTest;
import org.garratec.garratec.ui.reader.ReaderActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ServedTest;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest extends ServedTest {
    /**
     * Base address of the novel; the share text equals it, and chapter n opens at this address
     * plus "/n", as chapters 1 and 2 below show.
     */
    static final String CROWN = "https://royalroad.example/novel/the-iron-crown";

    /**
     * Casts the found view to TextView, so an id that is not a TextView throws ClassCastException
     * and an id not on screen throws NullPointerException.
     */
    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Settling after the click lets navigation, dialogs and loads that the click started finish
     * before the caller asserts.
     */
    static void click(MainActivity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        Screens.settle();
    }

    /** Waits until the novel's details came from its source. */
    static void loaded(MainActivity activity, String name) throws Exception {
        // Both checks are needed: while a recommendation loads, the previous novel's "3 chapters"
        // is still on screen, so only the name tells which novel's details arrived.
        StandIn.await(() -> text(activity, R.id.chapters_status).equals("3 chapters") && text(activity, R.id.novel_name).equals(name));
    }

    /** The reader that the screen starts, with the chapter it opens at. */
    static Intent reader(MainActivity activity) throws Exception {
        // The reader may start after an asynchronous lookup, so this polls with peek, which leaves
        // the Intent queued, and then get consumes it; a second call therefore needs a second
        // started activity.
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails when the next started activity is anything but ReaderActivity, for example a share
        // chooser that was not taken off the queue.
        assertEquals(ReaderActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** From the launcher: History, then the cover of The Iron Crown, read up to chapter 1. */
    static MainActivity open() throws Exception {
        // The history row is written before the activity launches and before the History tab is
        // chosen.
        Screens.freshDatabase();
        HistoryTest.read("the-iron-crown", "The Iron Crown", 1, "Chapter 1: The Forge", System.currentTimeMillis());
        MainActivity activity = Screens.launch();
        // Child 0 of the history list is the Today header, so the novel's row is child 1, and a
        // click on its cover opens the details screen.
        Screens.tab(activity, R.id.history_fragment);
        ((RecyclerView) activity.findViewById(R.id.historyRecyclerView)).getChildAt(1).findViewById(R.id.novel_cover_layout).performClick();
        assertEquals(R.id.details_fragment, Screens.destination(activity));
        loaded(activity, "The Iron Crown");
        return activity;
    }

    @Test
    public void showsTheNovelFollowsTheLibraryAndOpensWhatItOffers() throws Exception {
        MainActivity activity = open();
        // Author, status and rating come from the loaded source data; the history row holds only
        // names, addresses and the cover.
        assertEquals("Ann Reed", text(activity, R.id.authors));
        assertEquals("Ongoing", text(activity, R.id.status));
        assertEquals("4.6", text(activity, R.id.rating));
        assertEquals("Read on royalroad.example", text(activity, R.id.site_title));
        // Because open recorded chapter 1 as read, the read button offers to continue there; a
        // novel without history shows Start reading instead.
        assertEquals("Continue: Chapter 1: The Forge", text(activity, R.id.read_chapter));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recommendations)).getChildCount());

        // The library button toggles, so two clicks leave the novel out of the library again, as
        // it was before the test.
        click(activity, R.id.add_to_lib);
        assertEquals("Remove from library", text(activity, R.id.add_to_lib));
        click(activity, R.id.add_to_lib);
        assertEquals("Add to library", text(activity, R.id.add_to_lib));

        click(activity, R.id.share);
        // Share starts a chooser whose wrapped EXTRA_INTENT carries the novel address as its text.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(CROWN, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        click(activity, R.id.read_chapter);
        // Continue opens the reader at chapter 1, the chapter named in the history row.
        assertEquals(CROWN + "/1", ((ChapterEntity) reader(activity).getParcelableExtra("key_chapter")).url);

        click(activity, R.id.export_card);
        // Only the dialog's showing is checked here; it is dismissed before the genre chips are
        // used.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        ChipGroup genres = activity.findViewById(R.id.genres_layout);
        assertEquals("Fantasy", ((TextView) genres.getChildAt(0)).getText().toString());
        // The first genre chip leads to Search with its genre filter chip visible.
        genres.getChildAt(0).performClick();
        Screens.settle();
        assertEquals(R.id.search_fragment, Screens.destination(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.genre_chip).getVisibility());
    }

    @Test
    public void aRecommendationOpensItsDetailsWhereReadStartsAtTheFirstChapter() throws Exception {
        MainActivity activity = open();
        ((RecyclerView) activity.findViewById(R.id.recommendations)).getChildAt(0).performClick();
        // Ember Road has no history row, so reading starts at its first chapter and the reader
        // gets no key_history extra.
        loaded(activity, "Ember Road");
        assertEquals("Start reading", text(activity, R.id.read_chapter));
        click(activity, R.id.read_chapter);
        Intent reader = reader(activity);
        assertEquals("Chapter 1: Departure", ((ChapterEntity) reader.getParcelableExtra("key_chapter")).name);
        assertNull(reader.getParcelableExtra("key_history"));
    }

    @Test
    public void theChaptersSheetListsTheChaptersAndOneOpensTheReaderThere() throws Exception {
        MainActivity activity = open();
        // The chapters card opens a sheet whose list fills asynchronously, hence the wait for all
        // three rows.
        click(activity, R.id.chapters_card);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.chapters_list);
        StandIn.await(() -> list.getChildCount() == 3);
        assertEquals("Chapter 2: The Mark", ((TextView) list.getChildAt(1)).getText().toString());
        // Tapping a chapter starts the reader at that chapter's address and also closes the sheet.
        list.getChildAt(1).performClick();
        assertEquals(CROWN + "/2", ((ChapterEntity) reader(activity).getParcelableExtra("key_chapter")).url);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void withoutANovelTheScreenShowsAndItsButtonsDoNothing() throws Exception {
        Screens.freshDatabase();
        MainActivity activity = Screens.launch();
        // Navigating straight to details with null arguments leaves the screen with no novel;
        // share and read must then start nothing.
        NavController.of(activity).navigate(R.id.details_fragment, null, null);
        Screens.settle();
        assertEquals(R.id.details_fragment, Screens.destination(activity));
        click(activity, R.id.share);
        click(activity, R.id.read_chapter);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void allCapitalNamesShowInSentenceCase() {
        // An all-capitals name becomes sentence case, "THE LOST HERO" to "The lost hero"; mixed
        // case stays as given, and the one-letter "X" stays "X".
        assertEquals("The lost hero", Details.normalizeCase("THE LOST HERO"));
        assertEquals("The Lost Hero", Details.normalizeCase("The Lost Hero"));
        assertEquals("X", Details.normalizeCase("X"));
    }
}
