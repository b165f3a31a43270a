/*
 * Drives the reader screen. It fetches the novel's chapter list on a background executor and shows
 * chapters one after another through ReaderAdapter, keeping the reader's place in the history
 * table. Background work hands results back only through the four LiveData fields, whose observers
 * run on the main thread. Scrolling leads into onContentScrolled, which applies the first
 * chapter's saved place, lets checkPosition switch the current chapter, and calls loadNextChapter
 * at the end. The loading flag keeps one request out at a time, while savedUrl, position and
 * offset are the shared record of where the reader stands, written out by savePosition.
 */
package org.garratec.garratec.ui.reader;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import app.compat.CompatDelegate;
import app.core.ReadHistoryUpdater;
import app.core.WorkDatabaseQuery;
import app.data.EntityWriter;
import app.repository.SourceRepository;
import app.source.SourceApi;
import app.source.SourceRegistry;

import androidx.appcompat.app.AppCompatActivity;

import prefs.Prefs;

import java.util.List;

import model.ChapterEntity;
import model.HistoryItem;
import model.LibraryItem;

import org.garratec.garratec.R;
import org.garratec.garratec.database.GarratecDatabase;

import androidx.room.RoomDatabase;

import ui.listeners.ReaderClickListener;
import ui.listeners.ReaderGestureListener;
import ui.listeners.ReaderObserver;
import ui.listeners.ReaderScrollListener;
import ui.listeners.ReaderTouchListener;

/**
 * Reads a novel (key_novel) from a chapter (key_chapter, or after a restart the one it showed):
 * each chapter's title, text and images, the next one below when the end is on screen. A tap
 * shows or hides both toolbars, scrolling hides them. The chapter whose row is at the top is the
 * current one: it gets its row in the history, and where the reader stands in it (its row at the
 * top, counted from the title, and how far that row is scrolled off) is saved as the reader
 * leaves it or moves on, and restored when the chapter opens first again.
 */
public class ReaderActivity extends AppCompatActivity {
    public ActivityReaderBinding binding;
    public ReaderAdapter adapter;
    public boolean toolbarsVisible = true;
    /** True while a request is out; the next chapter waits for it. */
    public boolean loading;
    /** The novel's chapters, in order. */
    public List chapters;
    public ChapterEntity currentChapter;
    /** The chapter saved in the instance state, before chapterUrl. */
    public String selectedUrl;
    public String chapterUrl;
    /** What the ReaderObservers of type 2, 0, 1 and 3 get: the chapter list, a loaded chapter, a load error, a message. */
    public final MutableLiveData chapterList = new MutableLiveData(), chapter = new MutableLiveData(),
            error = new MutableLiveData(), message = new MutableLiveData();
    LibraryItem novel;
    SourceApi source;
    /** The history of the first chapter, restored once its rows are laid out. */
    HistoryItem restore;
    /** The chapter whose history row is written, with where the reader stands in it. */
    String savedUrl;
    /**
     * These hold the row index within the current chapter (0 is the title) and the pixels scrolled
     * past that row. note keeps them up to date, and savePosition and checkPosition write them
     * out.
     */
    int position;
    int offset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReaderBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        adapter = new ReaderAdapter();
        binding.list.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        binding.list.setAdapter(adapter);
        binding.list.addOnScrollListener(new ReaderScrollListener(0, this));
        binding.list.addOnItemTouchListener(new ReaderTouchListener(0, new CompatDelegate(this, new ReaderGestureListener(this))));
        binding.topToolbar.setNavigationOnClickListener(new ReaderClickListener(this, 1));
        // The observers are tied to this activity's lifecycle, so posted values are delivered on
        // the main thread and only while it is started.
        chapterList.observe(this, new ReaderObserver(this, 2));
        chapter.observe(this, new ReaderObserver(this, 0));
        error.observe(this, new ReaderObserver(this, 1));
        message.observe(this, new ReaderObserver(this, 3));
        if (savedInstanceState != null) selectedUrl = savedInstanceState.getString("selected_url");

        Intent intent = getIntent();
        novel = intent.getParcelableExtra("key_novel");
        ChapterEntity start = intent.getParcelableExtra("key_chapter");
        HistoryItem history = intent.getParcelableExtra("key_history");
        chapterUrl = start == null ? null : start.url;
        // From the history the novel comes with its url and source alone; its row has the rest
        if (novel.name == null && history != null) {
            novel.name = history.novelName;
            novel.cover = history.cover;
        }
        source = SourceRegistry.getSource(novel.sourceId);
        // Raised before the list request goes out, so loadNextChapter does nothing until a chapter
        // has loaded and onChapterLoaded clears it.
        loading = true;
        SourceRepository.executor.execute(() -> {
            try {
                // This runs off the main thread, so results go out with postValue. Any exception
                // becomes its string on error instead of reaching the executor.
                chapterList.postValue(source.getChapters(novel));
            } catch (Exception e) {
                error.postValue(String.valueOf(e));
            }
        });
    }

    /** Opened again with CLEAR_TOP and SINGLE_TOP: starts over at the new intent's chapter. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so the recreated activity's onCreate reads the new extras.
        // Clearing currentChapter keeps onSaveInstanceState from saving the old chapter, so the
        // new intent's chapter is shown rather than the one left.
        setIntent(intent);
        currentChapter = null;
        recreate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentChapter != null) outState.putString("selected_url", currentChapter.url);
    }

    @Override
    protected void onPause() {
        // The place is written before the activity can be stopped. savePosition does nothing while
        // no chapter is current.
        savePosition();
        super.onPause();
    }

    /** With volume-key scrolling on, each press scrolls the saved share of the list's height. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean down = keyCode == KeyEvent.KEYCODE_VOLUME_DOWN;
        if ((down || keyCode == KeyEvent.KEYCODE_VOLUME_UP) && Prefs.isVolumeScrollEnabled()) {
            // The distance is in pixels, multiplied before dividing so integer division loses
            // little. An 1800-pixel list at speed 50 scrolls 1800 * 50 / 100 = 900 pixels down on
            // volume down and -900 on volume up.
            binding.list.scrollBy(0, (down ? 1 : -1) * binding.list.getHeight() * Prefs.getScrollSpeed() / 100);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Slides a bar out in dir (-1 up, 1 down) by its height, or back. */
    public static void slideToolbar(int dir, MaterialToolbar bar, boolean show) {
        // A top bar with dir -1 and height 150 moves to -150, and show always returns it to 0. The
        // height is read at call time, so a bar not yet laid out (height 0) does not move.
        bar.animate().translationY(show ? 0 : dir * bar.getHeight());
    }

    public static void onChapterLoaded(ReaderActivity activity, ChapterEntity chapter) {
        activity.loading = false;
        activity.binding.progress.hide();
        activity.adapter.add(chapter);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public ChapterEntity findChapter(String url) {
        int index = indexOf(url);
        return index < 0 ? null : (ChapterEntity) chapters.get(index);
    }

    private int indexOf(String url) {
        // When chapters is still null the loop never runs and the result is -1. If a url repeats,
        // the first match wins.
        for (int i = 0; chapters != null && i < chapters.size(); i++) {
            if (((ChapterEntity) chapters.get(i)).url.equals(url)) return i;
        }
        return -1;
    }

    /**
     * Fetches a chapter and hands it to chapter, or the failure to error: its stored text if it
     * has any, else the source's, which is then stored. A chapter missing from the list is told.
     */
    public void showChapter(ChapterEntity wanted) {
        // A null chapter, as findChapter gives for an unknown url, ends here. The progress bar is
        // hidden and loading cleared so later scrolls can ask again.
        if (wanted == null) {
            loading = false;
            binding.progress.hide();
            message.setValue(getString(R.string.chapter_not_found));
            return;
        }
        loading = true;
        binding.progress.show();
        // Read on the main thread before the hand-off. Only the first chapter shown on this screen
        // looks up a place to restore.
        boolean first = adapter.items.isEmpty();
        SourceRepository.executor.execute(() -> {
            try {
                RoomDatabase db = GarratecDatabase.getInstance().chapterDao().db;
                ChapterEntity loaded = (ChapterEntity) androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(db, true, false, new WorkDatabaseQuery(wanted.url, 1));
                // Stored text that is missing or only whitespace counts as absent. The chapter is
                // then fetched from the source and the fetched row written back, so the next open
                // reads it from the database.
                if (loaded == null || loaded.content == null || loaded.content.trim().isEmpty()) {
                    loaded = source.getChapterContent(wanted);
                    androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(db, false, true, new EntityWriter(loaded, 2));
                }
                // This is set on the same background thread before chapter is posted, so restore
                // is already in place when the first chapter's rows arrive.
                if (first) restore = (HistoryItem) androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(db, true, false, new WorkDatabaseQuery(wanted.url, 10));
                chapter.postValue(loaded);
            } catch (Exception e) {
                error.postValue(String.valueOf(e));
            }
        });
    }

    /** Loads the chapter after the last one loaded, unless a request is out or it was the last. */
    public void loadNextChapter() {
        if (loading || adapter.items.isEmpty()) return;
        ReaderAdapter.Line last = (ReaderAdapter.Line) adapter.items.get(adapter.items.size() - 1);
        // indexOf gives -1 for a chapter not in the list, which makes next 0, and the check below
        // skips it. With 10 chapters and the last row in the chapter at index 9, next is 10 and
        // nothing loads.
        int next = indexOf(last.chapter.url) + 1;
        if (next > 0 && next < chapters.size()) showChapter((ChapterEntity) chapters.get(next));
    }

    /**
     * Called on every scroll and after the rows change: the first chapter's rows laid out, it
     * restores the saved place; it notes where the reader stands and asks for the next chapter
     * when the end is on screen.
     */
    public void onContentScrolled() {
        if (adapter.items.isEmpty()) return;
        // restore is cleared before use, so the saved place is tried on one pass only and later
        // scrolls never jump back to it.
        HistoryItem at = restore;
        if (at != null) {
            restore = null;
            if (at.position < binding.list.getChildCount()) {
                binding.list.scrollTo(0, binding.list.getChildAt(at.position).getTop() + at.readerOffset - binding.list.getPaddingTop());
            }
        }
        if (savedUrl == null) checkPosition();
        note(topRow());
        // canScrollVertically(1) turns false once nothing is left below the visible rows.
        if (!binding.list.canScrollVertically(1)) loadNextChapter();
    }

    /**
     * Moving on to another chapter saves the place in the one left, makes the new one current and
     * writes its history row.
     */
    public void checkPosition() {
        if (adapter.items.isEmpty()) return;
        int top = topRow();
        ChapterEntity now = ((ReaderAdapter.Line) adapter.items.get(top)).chapter;
        if (now.url.equals(savedUrl)) return;
        // savePosition runs before savedUrl changes and before note overwrites position and
        // offset. That way the place it writes belongs to the chapter being left.
        savePosition();
        currentChapter = now;
        savedUrl = now.url;
        note(top);
        HistoryItem row = new HistoryItem();
        row.url = now.url;
        row.novelUrl = novel.url;
        row.name = now.name;
        row.updated = now.updated;
        row.id = now.id;
        row.position = position;
        row.readerOffset = offset;
        row.timestamp = System.currentTimeMillis();
        row.cover = novel.cover;
        row.novelName = novel.name;
        row.sourceId = novel.sourceId;
        GarratecDatabase.databaseExecutor.execute(() ->
                androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(GarratecDatabase.getInstance().historyDao().database, false, true, new EntityWriter(row, 1)));
        // This can run while the list lays out its rows: the bars change after that
        String place = getString(R.string.reader_chapter_of, indexOf(now.url) + 1, chapters.size());
        binding.list.post(() -> {
            binding.topToolbar.setTitle(now.name);
            binding.bottomToolbar.setTitle(place);
        });
    }

    /** Notes where the reader stands when the row at the top is the current chapter's. */
    private void note(int top) {
        ReaderAdapter.Line line = (ReaderAdapter.Line) adapter.items.get(top);
        if (line.chapter.url.equals(savedUrl)) {
            position = line.index;
            // offset is how far the padded top edge lies past the row's top. A row whose top sits
            // 40 pixels above that edge (scroll 0) gives 40.
            offset = binding.list.getScrollY() + binding.list.getPaddingTop() - binding.list.getChildAt(top).getTop();
        }
    }

    private void savePosition() {
        if (savedUrl == null) return;
        ReadHistoryUpdater update = new ReadHistoryUpdater(position, savedUrl, offset);
        GarratecDatabase.databaseExecutor.execute(() ->
                androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(GarratecDatabase.getInstance().historyDao().database, false, true, update));
    }

    /**
     * The adapter position of the row at the top, where the first row starts (below the top
     * padding, which the top bar covers); the list holds one child a row, in order.
     */
    private int topRow() {
        RecyclerView list = binding.list;
        // Children are checked top to bottom, and the first whose bottom lies below the padded top
        // edge is the one at the top of the view. With no children the answer is 0.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getBottom() > list.getScrollY() + list.getPaddingTop()) return i;
        }
        return 0;
    }
}
