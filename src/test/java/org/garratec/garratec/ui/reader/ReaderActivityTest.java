/*
 * Drives ReaderActivity the way a user reaches it: a history row is written, the launcher's
 * History tab is tapped, and the intent that tap starts is used to build the reader, which then
 * reads chapters from storage or from the test server. Before each test, the server address
 * property points at this class's server and the database is emptied. Chapter 1 is usually stored
 * beforehand with 80 paragraphs, so the tests can scroll, load chapter 2 from the server at the
 * end, save and restore the reading place, and check volume-key scrolling.
 */
package org.garratec.garratec.ui.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import app.core.WorkDatabaseQuery;
import app.data.EntityWriter;
import app.net.AppUtils;
import app.source.SourceRegistry;
import prefs.Prefs;
import model.ChapterEntity;
import model.HistoryItem;
import org.garratec.garratec.App;
import org.garratec.garratec.MainActivity;
import org.garratec.garratec.R;
import org.garratec.garratec.Screens;
import org.garratec.garratec.database.GarratecDatabase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import standin.ServedTest;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ReaderActivityTest extends ServedTest {
    /**
     * The base address of the server that ServedTest starts for this class, built from the port it
     * is bound to.
     */
    static String server() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
    /**
     * Source 6's base URL, the same id the history rows record in sourceId.
     */
    final String novelUrl = SourceRegistry.getSource(6).source().baseUrl + "/novel/the-iron-crown";

    @Before
    public void freshDatabase() throws Exception {
        // Set again before every test, because one test repoints this property at a path that is
        // not served.
        System.setProperty(AppUtils.SERVER_PROPERTY, server());
        Screens.freshDatabase();
    }

    /** Opens chapter n from the launcher: its row in the history (written unless there), then a tap on it. */
    ActivityController<ReaderActivity> open(int number) throws Exception {
        HistoryItem row = new HistoryItem();
        row.url = novelUrl + "/" + number;
        row.novelUrl = novelUrl;
        row.name = "Chapter " + number;
        row.novelName = "The Iron Crown";
        row.sourceId = 6;
        row.timestamp = System.currentTimeMillis();
        // The row is written only when missing, so opening a chapter a second time keeps the
        // position and offset the reader saved on leaving.
        if (history(row.url) == null) Screens.write(row, 1);
        MainActivity main = Screens.launch();
        Screens.tab(main, R.id.history_fragment);
        ((RecyclerView) main.findViewById(R.id.historyRecyclerView)).getChildAt(1).performClick();
        // Robolectric does not start the next activity by itself; the intent recorded from the tap
        // is used to build and set up the reader.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<ReaderActivity> controller = Robolectric.buildActivity(ReaderActivity.class, intent).setup();
        // Polls until the first chapter has rows and no load is running, so callers see a settled
        // reader.
        StandIn.await(() -> !controller.get().adapter.items.isEmpty() && !controller.get().loading);
        return controller;
    }

    /** Stores chapter 1 with 80 paragraphs, so that its end is far below the screen. */
    void storeLongFirstChapter() {
        ChapterEntity chapter = new ChapterEntity();
        chapter.url = novelUrl + "/1";
        chapter.novelUrl = novelUrl;
        chapter.name = "Chapter 1: The Forge";
        chapter.id = 1;
        StringBuilder text = new StringBuilder("Line 0");
        for (int i = 1; i < 80; i++) text.append("\n\nLine ").append(i);
        chapter.content = text.toString();
        // Writes the chapter directly, so the reader finds chapter 1 in storage instead of
        // fetching it; the 2 is passed through unchanged.
        androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(GarratecDatabase.getInstance().chapterDao().db, false, true, new EntityWriter(chapter, 2));
    }

    static String text(ReaderActivity reader, int row) {
        // Adapter rows are Line objects; an image row has no text, so its image address is
        // returned instead.
        ReaderAdapter.Line line = (ReaderAdapter.Line) reader.adapter.items.get(row);
        return line.text == null ? line.image : line.text;
    }

    static HistoryItem history(String url) {
        // Returns null when no row exists for the URL, which the failure test relies on for
        // chapter 2.
        return (HistoryItem) androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(GarratecDatabase.getInstance().historyDao().database, true, false, new WorkDatabaseQuery(url, 10));
    }

    /**
     * Depth-first search from view; returns the first TextView whose text matches exactly, or null
     * when none does.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void showsTheChapterWithItsImageAndRecordsItInTheHistory() throws Exception {
        ReaderActivity reader = open(2).get();
        assertEquals("Chapter 2: The Mark", text(reader, 0));
        assertEquals("The crown bore a mark she had never cut.", text(reader, 1));
        assertTrue(text(reader, 2).endsWith("/images/mark.png"));
        // Checks that the paragraph after the image is actually on screen, not only present in the
        // adapter.
        assertTrue(find(reader.binding.list, "It glowed at night.").isShown());
        ImageView image = (ImageView) reader.binding.list.getChildAt(2);
        // The image loads asynchronously, so the test waits for its drawable before moving on.
        StandIn.await(() -> image.getDrawable() != null);
        // The reader writes the chapter's row anew, the novel's name taken from the history entry
        StandIn.await(() -> "Chapter 2: The Mark".equals(history(novelUrl + "/2").name));
        assertEquals("The Iron Crown", history(novelUrl + "/2").novelName);
    }

    @Test
    public void aTapShowsOrHidesBothToolbarsAndScrollingHidesThem() throws Exception {
        storeLongFirstChapter();
        ReaderActivity reader = open(1).get();
        View list = reader.binding.list;
        // The reader opens with both toolbars shown, so the first tap must hide them and the
        // second show them again.
        for (boolean shown : new boolean[]{false, true}) {
            long now = SystemClock.uptimeMillis();
            // A down and an up 50 ms apart at the same point form a tap, not a scroll.
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 200, 0));
            // Runs a second of main-looper time so the toolbar animations finish before their
            // translations are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(shown, reader.toolbarsVisible);
            // Hidden means the top toolbar is moved up by its own height and the bottom one down
            // by its own; the 0.5 px tolerance absorbs float rounding.
            assertEquals(shown ? 0 : -reader.binding.topToolbar.getHeight(), reader.binding.topToolbar.getTranslationY(), 0.5);
            assertEquals(shown ? 0 : reader.binding.bottomToolbar.getHeight(), reader.binding.bottomToolbar.getTranslationY(), 0.5);
        }
        // The loop ended with the toolbars shown, so this 40 px scroll is what hides them.
        list.scrollBy(0, 40);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(reader.toolbarsVisible);
        assertEquals(-reader.binding.topToolbar.getHeight(), reader.binding.topToolbar.getTranslationY(), 0.5);
    }

    @Test
    public void theNextChapterLoadsOnlyAtTheEnd() throws Exception {
        storeLongFirstChapter();
        ReaderActivity reader = open(1).get();
        assertEquals(81, reader.adapter.items.size());
        // A partial scroll must not fetch the next chapter, so the count stays at 81.
        reader.binding.list.scrollBy(0, 300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(81, reader.adapter.items.size());
        // Scrolling to the full scroll range reaches the last paragraph, which triggers loading
        // chapter 2.
        reader.binding.list.scrollTo(0, reader.binding.list.computeVerticalScrollRange());
        StandIn.await(() -> reader.adapter.items.size() > 81 && !reader.loading);
        // Chapter 2's title is appended right after chapter 1's 81 rows.
        assertEquals("Chapter 2: The Mark", text(reader, 81));
    }

    @Test
    public void thePlaceIsSavedOnLeavingAndRestoredWhenOpenedAgain() throws Exception {
        storeLongFirstChapter();
        ActivityController<ReaderActivity> first = open(1);
        first.get().binding.list.scrollTo(0, 700);
        // Both values are read after the scroll, so the assertions compare against what the reader
        // tracked at that moment.
        int position = first.get().position, offset = first.get().offset;
        assertTrue(position > 0);
        // Leaving the activity is what saves the place; the save is asynchronous, hence the wait.
        first.pause().stop().destroy();
        StandIn.await(() -> history(novelUrl + "/1").position == position);
        assertEquals(offset, history(novelUrl + "/1").readerOffset);

        ReaderActivity again = open(1).get();
        // The restored scroll must equal the 700 px set before leaving, rebuilt from the saved
        // position and offset.
        assertEquals(700, again.binding.list.getScrollY());
        assertEquals(position, again.position);
    }

    @Test
    public void aChapterThatFailsShowsItsErrorAndRetryLoadsIt() throws Exception {
        storeLongFirstChapter();
        ReaderActivity reader = open(1).get();
        // Points the server at a path that is not served, so the next chapter's fetch fails.
        System.setProperty(AppUtils.SERVER_PROPERTY, server() + "/unreachable");
        reader.binding.list.scrollTo(0, reader.binding.list.computeVerticalScrollRange());
        StandIn.await(() -> find(reader.binding.root, "Couldn't load the chapter") != null);
        // A failed load adds no rows and records no history row for chapter 2.
        assertEquals(81, reader.adapter.items.size());
        assertNull(history(novelUrl + "/2"));
        // Restoring the address before tapping Retry lets the second attempt succeed.
        System.setProperty(AppUtils.SERVER_PROPERTY, server());
        find(reader.binding.root, "Retry").performClick();
        StandIn.await(() -> reader.adapter.items.size() > 81 && !reader.loading);
        assertEquals("Chapter 2: The Mark", text(reader, 81));
    }

    @Test
    public void volumeKeysScrollBySavedSpeedWhenOn() throws Exception {
        storeLongFirstChapter();
        ReaderActivity reader = open(1).get();
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        // Volume scrolling is off by default, so the key does not move the list.
        assertEquals(0, reader.binding.list.getScrollY());
        Prefs.editor(App.context).putBoolean("shared_pref_volume_scroll", true).putInt("shared_pref_scroll_speed", 50).commit();
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        // A speed of 50 scrolls by half the list's height; a list 800 px tall, for example, moves
        // 400 px.
        assertEquals(reader.binding.list.getHeight() / 2, reader.binding.list.getScrollY());
    }
}
