/*
 * Tests the History tab, which lists the newest chapter read for each novel under day headers, and
 * HistoryPresenter.rows, which builds those headers from timestamps. read writes one history row
 * and is also used by DetailsTest to give the details screen a novel. rows turns the list's
 * children into strings, a header as its text and a novel as title|chapter, so a whole screen
 * compares in one assertion.
 */
package org.garratec.garratec.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import history.HistoryPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.core.WorkDatabaseQuery;
import model.ChapterEntity;
import model.HistoryItem;

import org.garratec.garratec.MainActivity;
import org.garratec.garratec.R;
import org.garratec.garratec.Screens;
import org.garratec.garratec.database.GarratecDatabase;
import org.garratec.garratec.ui.reader.ReaderActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.ServedTest;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends ServedTest {
    /**
     * Milliseconds in a day, 24 * 3600 * 1000 = 86,400,000, computed as long because the last
     * factor is long.
     */
    static final long DAY = 24 * 3600 * 1000L;

    /** Writes the history row of chapter n of a stand-in novel, as the reader does. */
    public static HistoryItem read(String slug, String novel, int n, String chapter, long timestamp) {
        HistoryItem item = new HistoryItem();
        item.novelUrl = "https://royalroad.example/novel/" + slug;
        // A chapter's address is the novel address plus "/n", and its id is n as well.
        item.url = item.novelUrl + "/" + n;
        item.id = n;
        item.name = chapter;
        item.novelName = novel;
        item.cover = item.novelUrl + "/cover.png";
        item.sourceId = 20;
        item.timestamp = timestamp;
        Screens.write(item, 1);
        return item;
    }

    /**
     * Header rows are plain TextViews; any other child is a novel row read from its title and last
     * chapter views.
     */
    static List<String> rows(RecyclerView list) {
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(row instanceof TextView ? ((TextView) row).getText().toString()
                    : ((TextView) row.findViewById(R.id.novelTitle)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.lastReadChapter)).getText());
        }
        return rows;
    }

    @Test
    public void listsTheLastChapterPerNovelNewestFirstAndOpensTheReaderThere() throws Exception {
        Screens.freshDatabase();
        long now = System.currentTimeMillis();
        read("the-iron-crown", "The Iron Crown", 1, "Chapter 1: The Forge", now - 3 * DAY);
        read("ember-road", "Ember Road", 1, "Chapter 1: Departure", now - DAY);
        read("the-iron-crown", "The Iron Crown", 2, "Chapter 2: The Mark", now);
        MainActivity activity = Screens.launch();
        Screens.tab(activity, R.id.history_fragment);
        RecyclerView list = activity.findViewById(R.id.historyRecyclerView);
        // Three writes give two rows: The Iron Crown under Today at chapter 2, hiding its
        // three-day-old chapter 1, and Ember Road under Yesterday.
        assertEquals(Arrays.asList("Today", "The Iron Crown|Chapter 2: The Mark", "Yesterday",
                "Ember Road|Chapter 1: Departure"), rows(list));
        assertEquals(View.GONE, activity.findViewById(R.id.empty_state).getVisibility());

        list.getChildAt(1).performClick();
        // The novel row opens the reader at chapter 2 and passes that history row as key_history.
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("https://royalroad.example/novel/the-iron-crown/2",
                ((ChapterEntity) reader.getParcelableExtra("key_chapter")).url);
        assertEquals("Chapter 2: The Mark", ((HistoryItem) reader.getParcelableExtra("key_history")).name);
    }

    @Test
    public void removeAsksThenDeletesThatNovelsWholeHistory() throws Exception {
        Screens.freshDatabase();
        long now = System.currentTimeMillis();
        read("the-iron-crown", "The Iron Crown", 1, "Chapter 1: The Forge", now - 1000);
        read("the-iron-crown", "The Iron Crown", 2, "Chapter 2: The Mark", now);
        MainActivity activity = Screens.launch();
        Screens.tab(activity, R.id.history_fragment);
        RecyclerView list = activity.findViewById(R.id.historyRecyclerView);

        // The remove button asks first; the negative answer keeps both children, the header and
        // the novel.
        list.getChildAt(1).findViewById(R.id.remove_history).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Remove The Iron Crown from the history?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.settle();
        assertEquals(2, list.getChildCount());

        // A long click asks the same question; confirming removes every chapter of that novel, so
        // header and row both go.
        list.getChildAt(1).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_state).getVisibility());
        // A direct database lookup by the novel address then returns null.
        assertNull(androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(GarratecDatabase.getInstance(), true, false,
                new WorkDatabaseQuery("https://royalroad.example/novel/the-iron-crown", 12)));
    }

    @Test
    public void headersFollowTheLocalCalendarDay() {
        Calendar at = Calendar.getInstance();
        // Now is half past midnight, so ten minutes back is still today while forty minutes back
        // is already yesterday.
        at.set(2024, Calendar.MARCH, 10, 0, 30, 0);
        long now = at.getTimeInMillis();
        List<HistoryItem> entries = new ArrayList<>();
        for (long ago : new long[]{10 * 60_000L, 40 * 60_000L, 24 * 3600_000L, 25 * 3600_000L}) {
            HistoryItem entry = new HistoryItem();
            entry.timestamp = now - ago;
            entries.add(entry);
        }
        // 00:20 today; 23:50 and 00:30 yesterday; 23:30 the day before.
        List<String> rows = new ArrayList<>();
        // rows mixes header entries, which have a null novel and a string resource for the title,
        // with entries pointing at a HistoryItem; indexOf maps each back to its place in entries.
        for (app.history.HistoryItem row : HistoryPresenter.rows(entries, now))
            rows.add(row.novel == null ? RuntimeEnvironment.getApplication().getString(row.titleRes)
                    : String.valueOf(entries.indexOf(row.novel)));
        // Headers follow calendar days, not elapsed hours: 40 minutes and 24 hours back share
        // Yesterday, and everything older falls under a single Earlier header.
        assertEquals(Arrays.asList("Today", "0", "Yesterday", "1", "2", "Earlier", "3"), rows);
    }
}
