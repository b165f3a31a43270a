/*
 * Exercises GarratecDatabase through the app's own query and writer objects, each run with
 * performBlocking on a DAO's database. EntityWriter kinds 0 to 3 store a library novel, a read
 * history row, a chapter and cached novel details. QueryDispatcher and WorkDatabaseQuery, chosen
 * by number, read rows back, and some kinds also delete or update. The tests check what is stored
 * and how the library and history lists are chosen and ordered. The last test checks when a
 * LiveData from the invalidation tracker runs its query again.
 */
package org.garratec.garratec.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.db.queries.QueryDispatcher;
import app.callbacks.RemoveLibraryTask;
import app.core.ReadHistoryUpdater;
import app.core.WorkDatabaseQuery;
import app.data.EntityWriter;
import kotlin.jvm.functions.Function1;
import model.ChapterEntity;
import model.HistoryItem;
import model.LibraryItem;
import model.NovelMetadataEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GarratecDatabaseTest {
    /**
     * Taken from getInstance before each test; the tests write into whatever that instance already
     * holds.
     */
    private GarratecDatabase db;

    @Before
    public void openDatabase() {
        // Reuses the process-wide instance rather than opening a new one.
        db = GarratecDatabase.getInstance();
    }

    private Object write(Object entity, int kind) {
        // Writes run with the flags false, true and return the writer's result.
        return androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(db.novelDao().database, false, true, new EntityWriter(entity, kind));
    }

    private Object read(Function1 query) {
        // Reads run with the flags true, false and return whatever the query gives, null when no
        // row matches.
        return androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(db.historyDao().database, true, false, query);
    }

    private static LibraryItem novel(String url, String name) {
        // Every novel in these tests uses source id 3.
        LibraryItem novel = new LibraryItem(url, 3);
        novel.name = name;
        return novel;
    }

    /**
     * Stores a read history row whose content, novel name and source id are derived from its
     * arguments, so tests can tell which row came back.
     */
    private void history(String url, String novelUrl, long timestamp) {
        HistoryItem item = new HistoryItem();
        item.url = url;
        item.novelUrl = novelUrl;
        item.content = "text of " + url;
        item.timestamp = timestamp;
        item.novelName = "name of " + novelUrl;
        item.sourceId = 3;
        write(item, 1);
    }

    @Test
    public void aNovelIsAddedToTheLibraryWithItsListsAndRemoved() {
        LibraryItem added = novel("n/b", "B");
        // A comma and both kinds of quote inside the names check that the authors list comes back
        // exactly as it was written.
        added.authors = Arrays.asList("Smith, J.", "O'Hara \"Q\"");
        added.genres = new ArrayList<>();
        added.rating = 4.5f;
        write(added, 0);
        write(novel("n/a", "A"), 0);

        LibraryItem stored = (LibraryItem) read(new WorkDatabaseQuery("n/b", 4));
        assertEquals(added.authors, stored.authors);
        // An empty genres list comes back equal to the empty list, while the alternateNames that
        // were never set come back null.
        assertEquals(added.genres, stored.genres);
        assertNull(stored.alternateNames);
        assertEquals(4.5f, stored.rating, 0f);
        assertEquals(3, stored.sourceId);
        List<?> byName = (List<?>) read(new QueryDispatcher(2));
        // A was written after B yet comes first in the QueryDispatcher(2) list, so that list is
        // not in insertion order.
        assertEquals("A", ((LibraryItem) byName.get(0)).name);

        new RemoveLibraryTask(added, 3).run();
        assertNull(read(new WorkDatabaseQuery("n/b", 4)));
        // After the removal, the QueryDispatcher(3) list holds only the novel A that is left.
        assertEquals(1, ((List<?>) read(new QueryDispatcher(3))).size());
    }

    @Test
    public void theHistoryListHasTheNewestRowOfEachNovelNewestFirstAndAtMost100() {
        // Novels n0 to n100 each get one row with timestamp 1000 plus their index, for 101 novels
        // in all.
        for (int i = 0; i < 101; i++) history("c" + i, "n" + i, 1000 + i);
        // An older row for n100 must lose to its row at 1100.
        history("c100-old", "n100", 5);
        // A newer row for n99 at 5000 must replace its row at 1099 and move n99 to the top.
        history("c99-new", "n99", 5000);

        List<?> rows = (List<?>) read(new QueryDispatcher(5));
        // Of the 101 novels, n0 at 1000 is the oldest and falls outside the limit of 100.
        assertEquals(100, rows.size());
        HistoryItem first = (HistoryItem) rows.get(0);
        assertEquals("c99-new", first.url);
        // List rows carry no chapter text; content is read only with the single-row queries.
        assertNull(first.content);
        // Ordered by newest first: c99-new at 5000, then c100 at 1100, down to c1 at 1001 in the
        // last place.
        assertEquals("c100", ((HistoryItem) rows.get(1)).url);
        assertEquals("c1", ((HistoryItem) rows.get(99)).url);
    }

    @Test
    public void continueReadingIsTheLastChapterReadOfANovelInTheLibrary() {
        write(novel("n/lib", "In library"), 0);
        history("lib/1", "n/lib", 10);
        history("lib/2", "n/lib", 20);
        // n/other is never written as a novel, so its row is left out of continue reading even
        // though it is the newest.
        history("other/9", "n/other", 30);

        HistoryItem last = (HistoryItem) read(new QueryDispatcher(6));
        assertEquals("lib/2", last.url);
        assertEquals("text of lib/2", last.content);
        // Query kind 12 for one novel's URL gives the same last row that QueryDispatcher(6) gives.
        assertEquals(last.url, ((HistoryItem) read(new WorkDatabaseQuery("n/lib", 12))).url);
    }

    @Test
    public void removingANovelFromTheHistoryDeletesAllItsRows() {
        history("a/1", "n/a", 1);
        history("a/2", "n/a", 2);
        history("b/1", "n/b", 3);

        // As DispatchRunnable 10 runs it for the History screen's remove action.
        Object removed = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(db.dao().db, false, true, new WorkDatabaseQuery("n/a", 8));
        assertEquals(2, removed);
        assertTrue(((List<?>) read(new WorkDatabaseQuery("n/a", 9))).isEmpty());
        assertEquals(1, ((List<?>) read(new WorkDatabaseQuery("n/b", 9))).size());
    }

    @Test
    public void theReaderPositionIsSavedOnTheChapterRow() {
        history("a/1", "n/a", 1);
        history("a/2", "n/a", 2);

        // ReadHistoryUpdater takes the position, the chapter URL and the reader offset, and
        // returns how many rows it changed: one here.
        assertEquals(1, androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(db.historyDao().db, false, true, new ReadHistoryUpdater(7, "a/1", 240)));
        HistoryItem saved = (HistoryItem) read(new WorkDatabaseQuery("a/1", 10));
        assertEquals(7, saved.position);
        assertEquals(240, saved.readerOffset);
        // Only the named chapter's row changes; a/2 keeps the default position 0.
        assertEquals(0, ((HistoryItem) read(new WorkDatabaseQuery("a/2", 10))).position);
        // A null URL matches no row, so nothing is updated and 0 is returned.
        assertEquals(0, androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(db.historyDao().db, false, true, new ReadHistoryUpdater(1, null, 1)));
    }

    @Test
    public void storedChapterTextIsFoundByUrl() {
        ChapterEntity chapter = new ChapterEntity();
        chapter.url = "n/a/3";
        chapter.novelUrl = "n/a";
        chapter.content = "Once [img]x.png[/img]";
        chapter.id = 3.5f;
        // Kind 2 stores a chapter, and its float id keeps the fraction 3.5.
        write(chapter, 2);

        ChapterEntity stored = (ChapterEntity) androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(db.chapterDao().db, true, false, new WorkDatabaseQuery("n/a/3", 1));
        assertEquals(chapter.content, stored.content);
        assertEquals(3.5f, stored.id, 0f);
        // An unknown chapter URL reads as null rather than an empty row.
        assertNull(read(new WorkDatabaseQuery("n/a/4", 1)));
        // Kind 0 with a novel URL lists the URLs of the chapters stored for that novel.
        assertEquals(Arrays.asList("n/a/3"), read(new WorkDatabaseQuery("n/a", 0)));
    }

    @Test
    public void novelDetailsAreCached() {
        NovelMetadataEntity details = new NovelMetadataEntity("n/a");
        details.genres = Arrays.asList("Drama");
        details.cachedDate = 99;
        details.genreLinks = "{\"Drama\":\"g/drama\"}";
        // Kind 3 stores novel details with their cached date; query kind 6 reads them back by
        // novel URL.
        write(details, 3);

        NovelMetadataEntity cached = (NovelMetadataEntity) read(new WorkDatabaseQuery("n/a", 6));
        assertEquals(details.genres, cached.genres);
        assertEquals(details.genreLinks, cached.genreLinks);
        assertEquals(99, cached.cachedDate);
    }

    /** Runs what is queued on the main thread and on the database executor, until both are idle. */
    private static void settle() throws Exception {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            GarratecDatabase.databaseExecutor.submit(() -> { }).get();
        }
    }

    /**
     * A LifecycleOwner whose state moves only when the test sends events, so the test decides when
     * observers count as started.
     */
    private static final class Owner implements LifecycleOwner {
        final Lifecycle lifecycle = new Lifecycle(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    @Test
    public void aTrackedQueryIsRerunAfterWritesToItsTableWhileItsOwnerIsStarted() throws Exception {
        List<Object> seen = new ArrayList<>();
        Owner owner = new Owner();
        // The LiveData watches only the novel table and runs query kind 4 for n/a each time it is
        // rerun.
        LiveData<Object> novel = db.getInvalidationTracker().createLiveData(new String[]{"novel"}, new WorkDatabaseQuery("n/a", 4));
        novel.observe(owner, seen::add);
        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        settle();
        // Created but not started, the owner receives nothing and the query does not deliver.
        assertTrue(seen.isEmpty());

        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        settle();
        assertEquals(1, seen.size());
        // On start the query runs once and delivers null, because n/a is not stored yet.
        assertNull(seen.get(0));

        write(novel("n/a", "A"), 0);
        settle();
        // A write to the novel table reruns the query and delivers the new row.
        assertEquals("A", ((LibraryItem) seen.get(1)).name);

        history("a/1", "n/a", 1);
        settle();
        // A history row is in another table, so the query is not rerun and no third value arrives.
        assertEquals(2, seen.size());

        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        write(novel("n/a", "A2"), 0);
        settle();
        // While stopped, the write to the watched table delivers nothing.
        assertEquals(2, seen.size());
        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        settle();
        // On the next start the missed change is delivered, as the A2 row.
        assertEquals("A2", ((LibraryItem) seen.get(2)).name);
    }
}
