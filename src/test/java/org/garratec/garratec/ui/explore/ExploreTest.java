/*
 * Tests the Explore tab's list of sources and its continue reading card. The first test collects
 * the row names, checks their case-insensitive order, then uses manage mode to turn one source off
 * through the disabled set in Prefs, confirms Search has no tab for it, turns it back on through
 * an Enable button found by its text, and opens another source's browse screen. The second writes
 * a history row, then a library row, and checks the card appears only once the novel is in the
 * library.
 */
package org.garratec.garratec.ui.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.source.SourceRegistry;
import prefs.Prefs;
import model.ChapterEntity;
import model.HistoryItem;
import model.LibraryItem;

import org.garratec.garratec.App;
import org.garratec.garratec.MainActivity;
import org.garratec.garratec.R;
import org.garratec.garratec.Screens;
import org.garratec.garratec.ui.reader.ReaderActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.SourceSettings;
import standin.ServedTest;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest extends ServedTest {

    private static MainActivity explore() throws Exception {
        Screens.freshDatabase();
        MainActivity activity = Screens.launch();
        Screens.tab(activity, R.id.explore_fragment);
        return activity;
    }

    /**
     * Reads the disabled set from shared preferences, or an empty set when none is stored.
     */
    private static Set<String> disabled() {
        return Prefs.get(App.context).getStringSet("shared_pref_disabled_sources", new HashSet<>());
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.source_name)).getText().toString();
    }

    @Test
    public void listsSourcesSortedTurnsThemOffAndOnAndOpensBrowse() throws Exception {
        MainActivity activity = explore();
        RecyclerView list = activity.findViewById(R.id.source_list);
        ArrayList<String> names = new ArrayList<>();
        // Only rows laid out as children of the RecyclerView are read, so names holds the sources
        // on screen.
        for (int i = 0; i < list.getChildCount(); i++) names.add(name(list.getChildAt(i)));
        List<String> sorted = new ArrayList<>(names);
        // List.sort is stable, so the check compares order only, and names equal under ignore-case
        // keep their order.
        sorted.sort(String::compareToIgnoreCase);
        assertEquals(sorted, names);

        // Manage mode shows the switches; a tap on a row turns its source off, and Search leaves it out.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.enabled_switch).getVisibility());
        activity.findViewById(R.id.manage_sources).performClick();
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.enabled_switch).getVisibility());
        // In manage mode a row tap toggles its source instead of opening it, adding exactly one
        // entry to the disabled set.
        list.getChildAt(0).performClick();
        assertEquals(1, disabled().size());
        Screens.tab(activity, R.id.search_fragment);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Search shows 22 tabs for the enabled sources, and none carries the name of the source
        // just turned off.
        assertEquals(22, tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) assertFalse(names.get(0).contentEquals(tabs.getTabAt(i).text));

        // Out of manage mode a turned-off source offers Enable instead of opening.
        Screens.tab(activity, R.id.explore_fragment);
        // The list is looked up again because coming back to the tab gives a new view.
        list = activity.findViewById(R.id.source_list);
        // Tapping the turned-off source stays on Explore and offers Enable, found by walking the
        // content view for a button with that text; pressing it empties the set.
        list.getChildAt(0).performClick();
        assertEquals(R.id.explore_fragment, Screens.destination(activity));
        findButton(activity.findViewById(android.R.id.content), activity.getString(R.string.enable)).performClick();
        assertTrue(disabled().isEmpty());

        // The second source, still enabled, opens Browse, and SourceSettings then holds that
        // source's id.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.browse_fragment, Screens.destination(activity));
        assertEquals(names.get(1), SourceRegistry.getSource(SourceSettings.getInstance().sourceId).getInfo().name);
    }

    /**
     * Depth-first walk of the view tree that returns the first Button whose text equals the
     * string, or null when none does, so a missing button makes the caller throw
     * NullPointerException.
     */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void continueReadingShowsTheLastChapterOfALibraryNovelAndOpensTheReader() throws Exception {
        HistoryItem read = new HistoryItem();
        read.url = "https://royalroad.example/novel/ember-road/2";
        read.novelUrl = "https://royalroad.example/novel/ember-road";
        read.name = "Chapter 2";
        read.novelName = "Ember Road";
        read.sourceId = 20;
        read.timestamp = System.currentTimeMillis();
        MainActivity activity = explore();
        // Written after the tab is up, so the card has to follow database changes while shown.
        Screens.write(read, 1);
        Screens.settle();
        // Not in the library: no card.
        assertEquals(View.GONE, activity.findViewById(R.id.continue_reading).getVisibility());

        LibraryItem novel = new LibraryItem(read.novelUrl, 20);
        novel.name = "Ember Road";
        // Adding the novel to the library makes the card appear with the last chapter read.
        Screens.write(novel, 0);
        Screens.settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.continue_reading).getVisibility());
        assertEquals("Chapter 2", ((TextView) activity.findViewById(R.id.lastReadChapter)).getText().toString());

        activity.findViewById(R.id.continueBtn).performClick();
        // Continue opens the reader at the history row's chapter, with the novel's source id
        // passed in key_novel.
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(read.url, ((ChapterEntity) reader.getParcelableExtra("key_chapter")).url);
        assertEquals(20, ((LibraryItem) reader.getParcelableExtra("key_novel")).sourceId);
    }
}
