/*
 * Robolectric tests of DownloadsActivity, the list of EPUB export jobs, where each row has up to
 * three action buttons whose meaning depends on the job's status. Each test resets the
 * ExportManager singleton, marks its worker as scheduled so nothing runs the queue, adds one saved
 * job through job, then builds the activity and presses a row button through click, which idles
 * the main looper so the row rebinds. The last test rebuilds the manager to check what a saved
 * running job turns into.
 */
package org.garratec.garratec.ui.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.epub.export.ChapterEntry;
import app.epub.export.DownloadStatus;
import app.epub.export.ExportJob;
import app.epub.export.ExportManager;

import model.LibraryItem;

import org.garratec.garratec.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloadsActivityTest {
    /**
     * Application context used to create the manager and to read which service was started.
     */
    final Application app = RuntimeEnvironment.getApplication();
    ExportManager manager;

    @Before
    public void setUp() {
        // Dropping the static instance makes getInstance build a new manager for every test.
        ExportManager.instance = null;
        manager = ExportManager.getInstance(app);
        // No worker runs in these tests: a queued job stays queued.
        manager.workerScheduled = true;
    }

    /**
     * Fills in the novel name, output address and file name, adds the job and saves the list so a
     * rebuilt manager can load it; the returned object is the one the activity shows, so a test
     * may change it before open.
     */
    ExportJob job(DownloadStatus status) {
        LibraryItem novel = new LibraryItem("https://allnovel.example/novel/ember-road", 7);
        novel.name = "Ember Road";
        ExportJob job = new ExportJob("job-1", novel, Float.NaN, Float.NaN, 0);
        job.status = status;
        job.outputUri = "content://media/external/downloads/5";
        job.outputName = "Ember Road.epub";
        manager.jobs.add(job);
        manager.saveJobs();
        return job;
    }

    /**
     * setup runs create, start and resume, so the list is bound when this returns.
     */
    DownloadsActivity open() {
        return Robolectric.buildActivity(DownloadsActivity.class).setup().get();
    }

    /**
     * Reads only child 0 since every test holds one job; once that job is removed there is no row
     * and this returns null.
     */
    static View row(DownloadsActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.list)).getChildAt(0);
    }

    static void click(DownloadsActivity activity, int button) {
        row(activity).findViewById(button).performClick();
        // Idling the main looper runs the posted updates, so new status text and list changes are
        // on screen before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRunningJobShowsItsProgressAndPauses() {
        ExportJob job = job(DownloadStatus.RUNNING);
        // Phase and chapters are set on the in-memory job after it was saved; one of four chapters
        // is marked done, which the status reports as "Chapter 1 of 4".
        job.phase = 2;
        for (int i = 0; i < 4; i++) job.chapters.add(new ChapterEntry("u" + i, null, i));
        job.chapters.get(0).done = true;
        DownloadsActivity activity = open();
        assertEquals("Ember Road", ((TextView) row(activity).findViewById(R.id.title)).getText().toString());
        assertEquals("Chapter 1 of 4", ((TextView) row(activity).findViewById(R.id.status)).getText().toString());
        assertEquals("22%", ((TextView) row(activity).findViewById(R.id.percent)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_state).getVisibility());

        // For a running job the primary button pauses it and the status text becomes Paused.
        click(activity, R.id.action_primary);
        assertEquals(DownloadStatus.PAUSED, job.status);
        assertEquals("Paused", ((TextView) row(activity).findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void resumeQueuesAPausedJobAndStartsTheService() {
        ExportJob job = job(DownloadStatus.PAUSED);
        // For a paused job the primary button requeues it and starts ExportService.
        click(open(), R.id.action_primary);
        assertEquals(DownloadStatus.QUEUED, job.status);
        assertEquals("org.garratec.garratec.export.ExportService",
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void retryOfAnIncompleteJobFetchesItsMissingChaptersAgain() {
        ExportJob job = job(DownloadStatus.INCOMPLETE);
        ChapterEntry missing = new ChapterEntry("u", null, 1);
        // A chapter flagged both done and missing is one whose fetch failed; retry clears both
        // flags so the worker fetches it again.
        missing.done = missing.missing = true;
        job.chapters.add(missing);
        click(open(), R.id.action_primary);
        assertEquals(DownloadStatus.QUEUED, job.status);
        assertFalse(missing.done || missing.missing);
    }

    @Test
    public void buildAnywayQueuesAnIncompleteJobWithoutItsMissingChapters() {
        ExportJob job = job(DownloadStatus.INCOMPLETE);
        // On an incomplete job the secondary button requeues it with allowMissing set, so the book
        // is built without the missing chapters.
        click(open(), R.id.action_secondary);
        assertEquals(DownloadStatus.QUEUED, job.status);
        assertTrue(job.allowMissing);
    }

    @Test
    public void cancelAsksFirstThenDropsTheJob() {
        job(DownloadStatus.QUEUED);
        DownloadsActivity activity = open();
        // Cancel on a queued job only opens a confirmation; the job stays until the positive
        // button is pressed.
        click(activity, R.id.action_secondary);
        assertEquals(1, manager.jobs.size());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.jobs.isEmpty());
        // With the job gone the list has no row and the empty state becomes visible.
        assertNull(row(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_state).getVisibility());
    }

    @Test
    public void openViewsTheFinishedFile() {
        job(DownloadStatus.COMPLETED);
        DownloadsActivity activity = open();
        // For a finished job the primary button views the output address with the EPUB MIME type.
        click(activity, R.id.action_primary);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://media/external/downloads/5", view.getDataString());
        assertEquals("application/epub+zip", view.getType());
    }

    @Test
    public void shareOffersTheFinishedFile() {
        job(DownloadStatus.COMPLETED);
        DownloadsActivity activity = open();
        // The secondary button wraps an ACTION_SEND carrying the file as EXTRA_STREAM inside a
        // chooser.
        click(activity, R.id.action_secondary);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://media/external/downloads/5", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void removeDropsAFinishedJobWithoutAsking() {
        job(DownloadStatus.COMPLETED);
        // The tertiary button drops a finished job at once, with no confirmation.
        click(open(), R.id.action_tertiary);
        assertTrue(manager.jobs.isEmpty());
    }

    @Test
    public void jobsSurviveARestartPaused() throws Exception {
        job(DownloadStatus.RUNNING);
        // Waiting on an empty task submitted to ioExecutor lets work queued there before it, such
        // as the save, finish before the manager is rebuilt.
        manager.ioExecutor.submit(() -> { }).get();
        ExportManager.instance = null;
        ExportJob reloaded = ExportManager.getInstance(app).jobs.get(0);
        assertEquals("Ember Road", reloaded.novel.name);
        // The reloaded job keeps its novel name but comes back paused with a message, since
        // nothing was running it across the rebuild.
        assertEquals(DownloadStatus.PAUSED, reloaded.status);
        assertEquals("Stopped when the app closed", reloaded.message);
    }
}
