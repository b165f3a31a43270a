/*
 * Drives the EPUB export end to end under Robolectric against the test site that ServedTest
 * serves: a job is queued on ExportManager, ExportService is started by hand, and the test polls
 * the job's fields while it idles the main looper. The finished book is caught in a byte stream
 * registered for the first Downloads insert, then unzipped to check its entries, their order, the
 * package document and the chapter markup. Other tests cover an empty range, a chapter that keeps
 * failing, and the pause, resume and cancel actions of the progress notification.
 */
package app.epub.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import model.LibraryItem;

import org.garratec.garratec.export.ExportActionReceiver;
import org.garratec.garratec.export.ExportService;
import org.garratec.garratec.ui.downloads.DownloadsActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import standin.ServedTest;

@RunWith(RobolectricTestRunner.class)
public class EpubExportTest extends ServedTest {
    static final String SITE = "https://allnovel.example";
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Bytes written to the first Downloads entry; it stays empty until an export writes its book.
     */
    ByteArrayOutputStream saved;
    ExportManager manager;

    /**
     * A device on a network that reaches the internet (Robolectric's default network does not say
     * so) and without a MediaStore: its first insert gets id 1, whose stream is returned.
     */
    public static ByteArrayOutputStream ready(Application app) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Any write to the entry ending in /1 lands in saved, so the test can read the exported
        // file back without real storage.
        shadowOf(app.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), saved);
        return saved;
    }

    @Before
    public void setUp() {
        saved = ready(app);
        // Granted so the service may post its progress and result notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Resets the singleton so each test gets a manager built on this test's application rather
        // than one left by an earlier test.
        ExportManager.instance = null;
        manager = ExportManager.getInstance(app);
    }

    /**
     * Tests pass NaN for both bounds to export the whole novel, while 10 to 20 matches no chapter.
     * With no names the job starts with no chapter entries, and each name adds an entry for that
     * chapter's address. The id is "job-" plus from, for example "job-NaN", so ids stay distinct
     * only because each test queues one job.
     */
    ExportJob queue(float from, float to, String... chapters) {
        LibraryItem novel = new LibraryItem(SITE + "/novel/the-iron-crown", 7);
        novel.name = "The Iron Crown";
        novel.cover = SITE + "/covers/the-iron-crown.png";
        novel.authors = Arrays.asList("Ann Reed");
        novel.genres = Arrays.asList("Fantasy");
        ExportJob job = new ExportJob("job-" + from, novel, from, to, 0);
        for (String chapter : chapters) job.chapters.add(new ChapterEntry(SITE + "/novel/the-iron-crown/" + chapter, null, 1));
        manager.jobs.add(0, job);
        manager.saveJobs();
        manager.startWorkers();
        return job;
    }

    ExportService startService() {
        // Robolectric only records a started service, so the test builds the service from the
        // recorded intent and runs onCreate and onStartCommand itself.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ExportService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(ExportService.class, started).create().startCommand(0, 1).get();
    }

    /**
     * Polls every 20 ms and idles the main looper each round so that work posted to it runs; it
     * fails once the deadline passes, for example 10 seconds gives a deadline 10 000 ms ahead.
     */
    static void await(long seconds, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (!done.getAsBoolean()) {
            assertTrue("not in time", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theServiceExportsAThreeChapterNovelWithAnImageIntoAValidEpub() throws Exception {
        // No names and no bounds: the job reads the novel's three chapters from the site itself.
        ExportJob job = queue(Float.NaN, Float.NaN);
        ExportService service = startService();
        assertEquals(ExportService.PROGRESS_ID, shadowOf(service).getLastForegroundNotificationId());
        await(10, () -> shadowOf(service).isStoppedBySelf());

        assertEquals(DownloadStatus.COMPLETED, job.status);
        assertEquals("The Iron Crown.epub", job.outputName);
        // outputSize matches the number of bytes that reached the stream.
        assertEquals(saved.size(), job.outputSize);
        // The worker removes the job's working folder just after it marks the job done.
        await(10, () -> !new File(manager.epubDir, job.id).exists());
        Notification result = shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification((job.id.hashCode() & 0xffff) + 7100);
        // Tapping the result opens the saved book with ACTION_VIEW.
        Intent open = shadowOf(result.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(job.outputUri, open.getData().toString());

        LinkedHashMap<String, String> entries = new LinkedHashMap<>();
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(saved.toByteArray()));
        // The EPUB format requires the mimetype entry first and uncompressed, holding only the
        // media type.
        ZipEntry first = zip.getNextEntry();
        assertEquals("mimetype", first.getName());
        assertEquals(ZipEntry.STORED, first.getMethod());
        assertEquals("application/epub+zip", new String(zip.readAllBytes(), StandardCharsets.US_ASCII));
        // The remaining entries are read in archive order, and LinkedHashMap keeps that order for
        // the check below.
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; )
            entries.put(entry.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
        ArrayList<String> images = new ArrayList<>();
        for (String name : entries.keySet()) if (name.startsWith("OEBPS/images/")) images.add(name);
        assertEquals(1, images.size());
        assertTrue(images.get(0).endsWith(".png"));
        // Chapter files come first and the package document last, after the image, the cover and
        // the navigation page.
        assertEquals(Arrays.asList("META-INF/container.xml", "OEBPS/c0001.xhtml", "OEBPS/c0002.xhtml",
                "OEBPS/c0003.xhtml", images.get(0), "OEBPS/cover.png", "OEBPS/nav.xhtml", "OEBPS/content.opf"),
                new ArrayList<>(entries.keySet()));

        assertTrue(entries.get("META-INF/container.xml").contains("full-path=\"OEBPS/content.opf\""));
        String opf = entries.get("OEBPS/content.opf");
        // substring(6) drops "OEBPS/", since hrefs are relative to content.opf inside that folder;
        // the book identifier embeds the job id.
        for (String part : new String[] {"<dc:identifier id=\"book-id\">urn:uuid:" + job.id,
                "<dc:title>The Iron Crown</dc:title>", "<dc:creator>Ann Reed</dc:creator>",
                "<dc:language>en</dc:language>", "<dc:subject>Fantasy</dc:subject>", "dcterms:modified",
                "href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"",
                "href=\"" + images.get(0).substring(6) + "\" media-type=\"image/png\"",
                "href=\"cover.png\" media-type=\"image/png\" properties=\"cover-image\"",
                "<spine><itemref idref=\"c1\"/><itemref idref=\"c2\"/><itemref idref=\"c3\"/></spine>"})
            assertTrue(part, opf.contains(part));
        String nav = entries.get("OEBPS/nav.xhtml");
        assertTrue(nav.contains("<a href=\"c0001.xhtml\">Chapter 1: The Forge</a>"));
        assertTrue(nav.contains("<a href=\"c0003.xhtml\">Chapter 3: The Envoy</a>"));
        assertTrue(entries.get("OEBPS/c0001.xhtml").contains("<h2>Chapter 1: The Forge</h2>\n"
                + "<p>The forge was cold when Mira found it.</p>\n<p>She lit it anyway.</p>\n"));
        // The chapter's image now points at the packaged copy and sits in a paragraph of its own.
        assertTrue(entries.get("OEBPS/c0002.xhtml").contains("<p>The crown bore a mark she had never cut.</p>\n"
                + "<p><img src=\"" + images.get(0).substring(6) + "\" alt=\"\"/></p>\n<p>It glowed at night.</p>"));
        assertTrue(entries.get("OEBPS/c0003.xhtml").contains("<p>The first envoy came at dawn.</p>"));
    }

    @Test
    public void aRangeWithoutChaptersFailsWithItsMessage() throws Exception {
        // The job fails without the test ever starting the service.
        ExportJob job = queue(10, 20);
        await(10, () -> job.status == DownloadStatus.FAILED);
        assertEquals("No chapters in this range", job.message);
    }

    @Test
    public void aFailingChapterIsRetriedThenLeftOutAndTheJobIsIncomplete() throws Exception {
        // Chapter 1 loads, and chapter 9 fails on every attempt.
        ExportJob job = queue(Float.NaN, Float.NaN, "1", "9");
        long start = System.currentTimeMillis();
        // The status is set just before the message that replaces the last failure's.
        await(30, () -> job.status == DownloadStatus.INCOMPLETE && !job.message.startsWith("HTTP"));
        // Four attempts, 2 s, 4 s and 8 s apart.
        assertTrue(System.currentTimeMillis() - start >= 14_000);
        assertEquals("1 chapter could not be loaded", job.message);
        // Entries keep the order they were given in, so index 1 is chapter 9.
        assertTrue(job.chapters.get(1).missing);
        assertFalse(job.chapters.get(0).missing);
        // No book is written when a chapter is missing.
        assertEquals(0, saved.size());
    }

    @Test
    public void thePauseAndCancelOfTheNotificationStopTheRunningExport() throws Exception {
        // Chapter 9 keeps failing and is retried with growing waits, so the export is still
        // running when the actions are sent.
        ExportJob job = queue(Float.NaN, Float.NaN, "9");
        ExportService service = startService();
        await(10, () -> job.phase == 2);
        Notification progress = shadowOf(service).getLastForegroundNotification();
        assertEquals("The Iron Crown", progress.extras.getString(Notification.EXTRA_TITLE));
        // The tap launches a back stack whose last intent opens the downloads screen.
        Intent[] tap = shadowOf(progress.contentIntent).getSavedIntents();
        assertEquals(DownloadsActivity.class.getName(), tap[tap.length - 1].getComponent().getClassName());

        // The first action pauses the export; its intent is delivered straight to the receiver.
        new ExportActionReceiver().onReceive(app, shadowOf(progress.actions[0].actionIntent).getSavedIntent());
        await(10, () -> manager.currentJob == null);
        assertEquals(DownloadStatus.PAUSED, job.status);
        // A paused job keeps its working folder for the resume.
        assertTrue(new File(manager.epubDir, job.id).isDirectory());
        assertTrue(shadowOf(service).isStoppedBySelf());

        manager.resume(job.id);
        await(10, () -> manager.currentJob == job);
        // The second action cancels the export; the job leaves the list at once, before its worker
        // has stopped.
        new ExportActionReceiver().onReceive(app, shadowOf(progress.actions[1].actionIntent).getSavedIntent());
        assertTrue(manager.jobs.isEmpty());
        // The worker deletes the cancelled job's workspace once it has stopped.
        await(10, () -> !new File(manager.epubDir, job.id).exists());
    }
}
