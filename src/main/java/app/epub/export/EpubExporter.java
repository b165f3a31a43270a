/*
 * Exports a novel to an EPUB file in three phases: load and filter the chapter list into
 * job.chapters, write each chapter as a UTF-8 text file in outputDir with its images stored in
 * imageDir, then build an EpubBook from those files and stream it to a storage target. Progress
 * lives in the shared job (phase, per-chapter done and missing flags, message, status), and
 * notifier publishes it. Every network call goes through withRetry, and every loop calls
 * controller.throwIfStopped, so a stop request unwinds the run with ExportStoppedException. Work
 * already on disk is reused, so running the export again resumes it.
 */
package app.epub.export;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;

import app.book.EpubBook;
import app.compat.CompatDelegate;
import app.data.ChapterDaoImpl;
import app.core.WorkDatabaseQuery;
import app.data.OutputTarget;
import androidx.work.impl.model.WorkTypeConvertersAndDBUtil;
import model.ChapterEntity;
import app.net.AppUtils;
import app.sort.ChapterOrder;
import app.source.SourceApi;
import app.source.SourceRegistry;
import app.text.HtmlText;
import app.views.StateViews;

import org.garratec.garratec.R;
import org.garratec.garratec.database.GarratecDatabase;

/** Builds one export file. */
public final class EpubExporter {

    /**
     * findExistingImage probes these suffixes in this order, and convertImage keeps a download
     * unchanged only when its type is one of them.
     */
    public static final String[] IMAGE_EXTENSIONS = { "jpg", "png", "gif" };

    public final Context appContext;
    public final ExportJob job;
    public final ExportController controller;
    public final File outputDir;
    public final File imageDir;
    public final CompatDelegate connectivity;
    /** Source that owns this job. */
    public final SourceApi locale;

    /** What the job reports after each chapter and download. */
    public final CompatDelegate notifier;

    /**
     * Looks up the source once from job.novel.sourceId; no folders are created here, because
     * export() creates imageDir itself.
     */
    public EpubExporter(Context context, ExportJob job, ExportController controller,
                        File outputDir, CompatDelegate notifier) {
        this.appContext = context.getApplicationContext();
        this.job = job;
        this.controller = controller;
        this.outputDir = outputDir;
        // Images sit in a subfolder so chapter text can point at them as "images/<name>", the path
        // that writeChapter writes.
        this.imageDir = new File(outputDir, "images");
        this.notifier = notifier;
        this.connectivity = new CompatDelegate(context);
        this.locale = SourceRegistry.getSource(job.novel.sourceId);
    }

    /** Copies one file to another. */
    public static void copyFile(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dst)) {
            // Streams through a 32 KiB buffer; an existing dst is overwritten.
            byte[] buffer = new byte[32768];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        }
    }

    /**
     * Turns an error into a message to show the user.
     */
    public static String errorMessage(Context context, Throwable error) {
        // Abort messages are already text for the user, so they pass through unchanged.
        if (error instanceof ExportAbortException) return error.getMessage();
        if (error instanceof java.net.UnknownHostException || error instanceof java.net.ConnectException)
            return context.getString(R.string.export_error_offline);
        if (error instanceof java.net.SocketTimeoutException)
            return context.getString(R.string.export_error_timeout);
        if (error instanceof OutOfMemoryError)
            return context.getString(R.string.export_error_memory);
        // For other errors the localized message is used when it is not blank; otherwise a generic
        // string is shown.
        String msg = error.getLocalizedMessage();
        if (msg != null && !msg.trim().isEmpty()) return msg;
        return context.getString(R.string.export_error_unknown);
    }

    /** Finds a downloaded image. */
    public static File findExistingImage(File imageDir, String hashName) {
        for (int i = 0; i < IMAGE_EXTENSIONS.length; i++) {
            File file = new File(imageDir, hashName + "." + IMAGE_EXTENSIONS[i]);
            // File.length() is 0 for a missing file, so this one test skips both absent and
            // zero-byte files; for example, hashName "i1f" probes i1f.jpg, then i1f.png, then
            // i1f.gif.
            if (file.length() > 0) return file;
        }
        return null;
    }

    /** Downloads one image URL into the given folder. */
    public static File downloadImage(String url, File imageDir, String hashName)
            throws IOException {
        // The ".part" suffix is not one of IMAGE_EXTENSIONS, so a half-finished download is never
        // picked up as an existing image.
        File tmp = new File(imageDir, hashName + ".part");
        try {
            AppUtils.downloadToFile(url, new HashMap<>(), tmp);
            if (tmp.length() == 0) throw new IOException("Empty image");
            return convertImage(tmp, imageDir, hashName);
        } finally {
            // On success convertImage has already renamed or deleted tmp, so this delete only
            // cleans up after a failure.
            tmp.delete();
        }
    }

    /**
     * Formats a chapter number for titles, without a fraction when it is whole.
     */
    public static String formatChapterNumber(float number) {
        // Whole values print without a fraction: 12.0f gives "12" and 12.5f gives "12.5".
        return number == Math.rint(number)
                ? String.valueOf((long) number) : String.valueOf(number);
    }

    /**
     * Stores a downloaded file under hashName with a jpg, png or gif extension: it renames the
     * file when StateViews.imageType reports one of those types, and otherwise decodes and
     * re-encodes it. The outer finally always removes the input file.
     */
    public static File convertImage(File downloaded, File imageDir, String hashName)
            throws IOException {
        try {
            String type = StateViews.imageType(downloaded);
            boolean keepOriginal = "jpg".equals(type) || "png".equals(type) || "gif".equals(type);
            if (type != null && keepOriginal) {
                File kept = new File(imageDir, hashName + "." + type);
                if (!downloaded.renameTo(kept))
                    throw new IOException("Couldn't save " + kept.getName());
                return kept;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            Bitmap bitmap = null;
            // After an OutOfMemoryError the decode is tried again with sample sizes 1, 2 and then
            // 4, each halving width and height. A decode that returns null also breaks out and
            // reaches the null check below.
            for (int scale = 1; scale <= 4; scale *= 2) {
                bounds.inSampleSize = scale;
                try {
                    bitmap = BitmapFactory.decodeFile(downloaded.getPath(), bounds);
                    break;
                } catch (OutOfMemoryError outOfMemory) {
                    // try again with a larger sample size
                }
            }
            if (bitmap == null) throw new IOException("Unsupported or damaged image");
            try {
                // Bitmaps with alpha are saved as PNG so transparency survives; all others become
                // JPEG at quality 90.
                boolean hasAlpha = bitmap.hasAlpha();
                File converted = new File(imageDir,
                        hashName + "." + (hasAlpha ? "png" : "jpg"));
                // Writing to ".convert" first and then renaming means no partial file ever carries
                // a name that findExistingImage would accept.
                File temp = new File(imageDir, hashName + ".convert");
                try (OutputStream out = new FileOutputStream(temp)) {
                    if (!bitmap.compress(hasAlpha ? Bitmap.CompressFormat.PNG
                            : Bitmap.CompressFormat.JPEG, 90, out))
                        throw new IOException("Couldn't convert image");
                }
                if (!temp.renameTo(converted)) {
                    temp.delete();
                    throw new IOException("Couldn't save " + converted.getName());
                }
                return converted;
            } finally {
                // Frees the pixel memory right away, whether the conversion worked or failed.
                bitmap.recycle();
            }
        } finally {
            downloaded.delete();
        }
    }

    /** Where a chapter file lives. */
    public final File chapterFile(int index) {
        // Files are numbered from 1 with five digits: index 0 gives "c00001.txt" and index 41
        // gives "c00042.txt". export() relies on the same names to tell which chapters exist.
        return new File(outputDir, String.format(Locale.ROOT, "c%05d.txt", index + 1));
    }

    /**
     * Writes one chapter to disk.
     */
    public final void writeChapter(int index, ChapterEntry entry) throws Exception {
        // Non-blank content stored in the database is preferred. Any failure while reading it is
        // printed and treated as no content, which falls back to fetching the text through
        // withRetry.
        String html = null;
        try {
            ChapterDaoImpl dao = GarratecDatabase.getInstance().chapterDao();
            ChapterEntity stored = (ChapterEntity) WorkTypeConvertersAndDBUtil.performBlocking(dao.db, true, false,
                    new WorkDatabaseQuery(entry.url, 1));
            if (stored != null && stored.content != null && !stored.content.trim().isEmpty())
                html = stored.content;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (html == null) {
            String url = entry.url;
            html = (String) withRetry(() -> locale.source()
                    .chapterText(url).trim());
        }

        Matcher matcher = HtmlText.IMG_TAG_PATTERN.matcher(html);
        StringBuffer text = new StringBuffer();
        while (matcher.find()) {
            controller.throwIfStopped();
            String url = matcher.group(1).trim();
            // The name comes from a hash of the URL, so the same image in several chapters, or
            // across reruns, maps to one file and is fetched once.
            String hashName = "i" + Long.toHexString(HtmlText.hashKey(url));

            File local = findExistingImage(imageDir, hashName);
            try {
                // Remote URLs are downloaded with retry. A value naming an existing local file is
                // copied to a ".part" file and converted just like a download.
                if (local == null && url.startsWith("http")) {
                    File fetched = (File) withRetry(() -> downloadImage(url, imageDir, hashName));
                    local = fetched;
                } else if (local == null && new File(url).isFile()) {
                    File source = new File(url);
                    File staged = new File(imageDir, hashName + ".part");
                    copyFile(source, staged);
                    local = convertImage(staged, imageDir, hashName);
                }
            } catch (ExportStoppedException stopped) {
                throw stopped;
            } catch (Exception e) {
                e.printStackTrace();
            }
            String replacement = local != null ? "images/" + local.getName() : url;
            // quoteReplacement keeps any '$' or '\' in the path literal in appendReplacement.
            matcher.appendReplacement(text,
                    Matcher.quoteReplacement("[img]" + replacement + "[/img]"));
        }
        matcher.appendTail(text);

        File dest = chapterFile(index);
        // Writing to ".part" and then renaming makes chapterFile(index) exist only when it is
        // complete, which is what export() takes isFile() to mean.
        File tmp = new File(dest.getPath() + ".part");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(text.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        if (!tmp.renameTo(dest)) {
            tmp.delete();
            throw new IOException("Couldn't save " + dest.getName());
        }
    }

    /**
     * @return a thread-safe copy of the chapters
     */
    public final java.util.ArrayList snapshotChapters() {
        // Copies the list under the same lock export() holds while replacing it. The ChapterEntry
        // objects are still shared, so flag changes made through the copy reach the job.
        synchronized (job.chapters) {
            return new java.util.ArrayList(job.chapters);
        }
    }

    /**
     * Runs the export: loads the chapter list, writes each chapter with its images,
     * then builds the EPUB and saves it.
     */
    public final void export() throws Exception {
        if (!imageDir.isDirectory() && !imageDir.mkdirs())
            throw new IOException("Couldn't create " + imageDir);

        // The list is only loaded when the job has none, so a resumed job keeps its list and
        // therefore its file numbering.
        if (job.getChapterCount() == 0) {
            // loading the chapter list
            job.phase = 1;
            notifier.publish();
            List chapters = (List) withRetry(() -> locale.source()
                    .chapters(job.novel.url));
            java.util.ArrayList found = new java.util.ArrayList();
            java.util.ArrayList sorted = new java.util.ArrayList(chapters);
            // Sorting before filtering makes index i follow reading order, and chapterFile(i)
            // numbering follows it too.
            java.util.Collections.sort(sorted, new ChapterOrder(4));
            for (Object raw : sorted) {
                ChapterEntity wanted = (ChapterEntity) raw;
                float from = job.from;
                float to = job.to;
                // A NaN bound means open-ended: with from=10 and to=NaN, every chapter with id >=
                // 10 is kept.
                boolean afterStart = Float.isNaN(from) || wanted.id >= from;
                boolean beforeEnd = Float.isNaN(to) || wanted.id <= to;
                if (afterStart && beforeEnd)
                    found.add(new ChapterEntry(wanted.url, wanted.name, wanted.id));
            }
            // The message tells apart a source with no chapters from a requested range with none.
            if (found.isEmpty())
                throw new ExportAbortException(appContext.getString(
                        Float.isNaN(job.from) && Float.isNaN(job.to)
                                ? R.string.export_no_chapters
                                : R.string.export_no_chapters_in_range));
            synchronized (job.chapters) {
                job.chapters.clear();
                job.chapters.addAll(found);
            }
            notifier.publish();
        }

        java.util.ArrayList list0 = snapshotChapters();
        boolean recovered = false;
        // A chapter marked done and not missing whose file has since vanished is reset so it gets
        // written again. Missing chapters never had a file, so they are left alone.
        for (int i = 0; i < list0.size(); i++) {
            ChapterEntry chapter = (ChapterEntry) list0.get(i);
            if (chapter.done && !chapter.missing && !chapterFile(i).isFile()) {
                chapter.done = false;
                recovered = true;
            }
        }
        if (recovered) notifier.publish();

        String coverUrl = job.novel.cover;
        // The cover is optional and goes to outputDir as "cover.*". Any failure other than a stop
        // is printed and the book is built without a cover.
        if (coverUrl != null && coverUrl.trim().startsWith("http")
                && findExistingImage(outputDir, "cover") == null) {
            try {
                withRetry(() -> downloadImage(coverUrl, outputDir, "cover"));
            } catch (ExportStoppedException stopped) {
                throw stopped;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // writing the chapters
        job.phase = 2;
        notifier.publish();
        java.util.ArrayList list = snapshotChapters();

        // Holds consecutive failures: any success clears it. Five in a row reset those chapters to
        // not done and not missing, then rethrow, so the run ends and they stay pending.
        java.util.ArrayList<ChapterEntry> roundFailures = new java.util.ArrayList<>();

        int sincePublish = 0;
        for (int i = 0; i < list.size(); i++) {
            ChapterEntry chapter = (ChapterEntry) list.get(i);
            if (chapter.done) continue;

            // Below 50 MiB free, the state becomes RET_FULL; throwIfStopped then throws, because
            // the state is no longer RET_RUNNING.
            if (outputDir.getUsableSpace() < 50L * 1024 * 1024) {
                controller
                        .setState(appContext.getString(R.string.export_storage_full), ExportController.RET_FULL);
                controller.throwIfStopped();
            }

            try {
                writeChapter(i, chapter);
                roundFailures.clear();
                job.message = null;
            } catch (ExportStoppedException stopped) {
                throw stopped;
            } catch (Exception e) {
                job.message = errorMessage(appContext, e);
                // A failed chapter still falls through to done=true with missing set, so the loop
                // moves on and the chapter is counted later by getMissingCount.
                chapter.missing = true;
                roundFailures.add(chapter);
                if (roundFailures.size() >= 5) {
                    for (Object item : roundFailures) {
                        ChapterEntry entry = (ChapterEntry) item;
                        entry.missing = false;
                        entry.done = false;
                    }
                    throw e;
                }
            }
            chapter.done = true;
            // Each success posts a lightweight ExportTask to the manager's main handler. Every
            // tenth success and every failure triggers a full publish instead: sincePublish runs 1
            // to 9 with posts, the tenth increment fails the < 10 test, and it publishes and
            // resets.
            if (!chapter.missing && ++sincePublish < 10) {
                ExportManager manager = (ExportManager) notifier.target;
                manager.mainHandler.post(new ExportTask(manager, 4));
                continue;
            }
            notifier.publish();
            sincePublish = 0;
        }
        notifier.publish();

        int missing = job.getMissingCount();
        // When chapters are missing and allowMissing is false, the job ends INCOMPLETE with a
        // plural message and no EPUB. The chapter files stay on disk for a later run.
        if (missing > 0 && !job.allowMissing) {
            job.missingChapters = missing;
            job.status = DownloadStatus.INCOMPLETE;
            job.message = appContext.getResources().getQuantityString(
                    R.plurals.export_missing_chapters, missing, missing);
            return;
        }

        // building the book
        job.phase = 3;
        job.contentDone = job.contentTotal = 0;
        job.message = null;
        notifier.publish();

        EpubBook book = new EpubBook();
        book.identifier = "urn:uuid:" + job.id;
        String title = job.novel.name != null && !job.novel.name.trim().isEmpty()
                ? job.novel.name.trim() : "Novel";
        // When a range was requested, the title gets the first and last chapter numbers: 1 and 50
        // give "1-50", and a single chapter 7 gives "7".
        if (!Float.isNaN(job.from) || !Float.isNaN(job.to)) {
            java.util.ArrayList indexed = snapshotChapters();
            if (!indexed.isEmpty()) {
                String first = formatChapterNumber(((ChapterEntry) indexed.get(0)).number);
                String last = formatChapterNumber(((ChapterEntry) indexed.get(indexed.size() - 1)).number);
                String range = first.equals(last) ? first : first + "-" + last;
                title = appContext.getString(R.string.export_book_title_range, title, range);
            }
        }
        book.title = title;
        book.authors = job.novel.authors == null ? null : android.text.TextUtils.join(", ", job.novel.authors);
        book.description = job.novel.summary;
        String language = locale.source().language;
        // A blank language or "en-us" becomes "en".
        book.language = language == null || language.trim().isEmpty()
                || "en-us".equals(language) ? "en" : language.trim();
        book.genres = job.novel.genres;
        File cover = findExistingImage(outputDir, "cover");
        book.cover = cover;
        book.baseDir = outputDir;

        // The size estimate adds the cover, every written chapter file and every file in imageDir.
        long estimate = cover == null ? 0 : cover.length();
        java.util.ArrayList finalChapters = snapshotChapters();
        for (int i = 0; i < finalChapters.size(); i++) {
            File chapter = chapterFile(i);
            // Chapters without a file are skipped, while i still indexes finalChapters, so each
            // title stays paired with its own file.
            if (!chapter.isFile()) continue;
            ChapterEntry indexed = (ChapterEntry) finalChapters.get(i);
            String name = indexed.title == null || indexed.title.trim().isEmpty()
                    ? appContext.getString(R.string.export_chapter_title,
                    formatChapterNumber(indexed.number))
                    : indexed.title.trim();
            book.chapters.add(new EpubChapter(chapter, name));
            estimate += chapter.length();
        }
        File[] images = imageDir.listFiles();
        if (images != null)
            for (File image : images) estimate += image.length();

        if (book.chapters.isEmpty())
            throw new ExportAbortException(appContext.getString(R.string.export_no_chapters));

        // Before Android Q, when write permission is granted, free space is checked on the shared
        // external storage root; otherwise on the app's external files folder. A null folder makes
        // the check always pass.
        File saveRoot = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && androidx.room.util.ConnectionUtilAndContextCompat.checkSelfPermission(appContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                ? Environment.getExternalStorageDirectory() : appContext.getExternalFilesDir(null);
        long free = saveRoot == null ? Long.MAX_VALUE : saveRoot.getUsableSpace();
        // Requires room for the estimate plus 20 MiB.
        if (free < estimate + 20L * 1024 * 1024) {
            controller
                    .setState(appContext.getString(R.string.export_storage_full), ExportController.RET_FULL);
            controller.throwIfStopped();
        }

        String rawName = book.title == null ? "" : book.title;
        // Characters not allowed in file names and control characters become spaces, whitespace
        // runs collapse, and outer dots are stripped. For example, "A/B: Part?" becomes "A B
        // Part". An empty result becomes "novel", and names are cut to 100 characters.
        rawName = rawName.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", " ")
                .replaceAll("\\s+", " ").trim();
        rawName = rawName.replaceAll("^\\.+|\\.+$", "").trim();
        if (rawName.isEmpty()) rawName = "novel";
        if (rawName.length() > 100) rawName = rawName.substring(0, 100).trim();
        String fileName = rawName + ".epub";

        // scoped storage from Android 10, the older target before it
        OutputTarget target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new ScopedStorageTarget(appContext, fileName)
                : new LegacyStorageTarget(appContext, fileName);
        Uri uri;
        long written;
        try {
            // The counter records the bytes written, which become outputSize. Closing the buffered
            // stream flushes it before count is read.
            CountingOutputStream counted = new CountingOutputStream(target.openStream());
            try (BufferedOutputStream out = new BufferedOutputStream(counted, 65536)) {
                // The callback lets the writer honour stop requests in the middle of the book.
                EpubWriter.write(book, out, () -> controller.throwIfStopped());
            }
            written = counted.count;
            uri = target.finish();
        } catch (Throwable th) {
            target.discard();
            throw th;
        }

        // Output fields are set only after finish() has returned the saved location.
        job.outputUri = uri.toString();
        job.outputName = fileName;
        job.outputSize = written;
        job.missingChapters = job.getMissingCount();
        job.message = null;
        job.status = DownloadStatus.COMPLETED;
    }

    /** Whether the active network reaches the internet; true when it cannot be checked. */
    private boolean isOnline() {
        // Returns false only when there is no active network or it lacks the internet capability;
        // with no manager or a SecurityException, the check cannot block the export.
        ConnectivityManager manager = (ConnectivityManager) connectivity.target;
        if (manager == null) return true;
        try {
            Network activeNetwork = manager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities capabilities = manager.getNetworkCapabilities(activeNetwork);
                if (capabilities != null
                        && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
                    return true;
            }
        } catch (SecurityException e) {
            return true;
        }
        return false;
    }

    /**
     * Runs one network call with retry and backoff.
     * @throws Exception the last failure once the attempts run out.
     */
    public final Object withRetry(Callable action) throws Exception {
        // Allows up to 4 attempts. The waits between them double from 2 s and are capped at 30 s,
        // giving 2000, 4000 and 8000 ms, with no wait after the last attempt.
        final int maxAttempts = 4;
        final long baseDelayMs = 2000L;
        final long maxDelayMs = 30000L;
        Exception last = null;
        for (int attempt = 1; attempt <= maxAttempts; attempt++) {
            controller.throwIfStopped();
            // While offline it sets job.interruptRequested, posts an ExportTask to the manager,
            // and polls every 3 s. waitWithStop lets a stop end this wait, and the flag is cleared
            // only by a successful call.
            if (!isOnline()) {
                job.interruptRequested = true;
                ExportManager manager = (ExportManager) notifier.target;
                manager.mainHandler.post(new ExportTask(manager, 4));
                while (!isOnline()) controller.waitWithStop(3000L);
            }
            try {
                Object value = action.call();
                job.interruptRequested = false;
                return value;
            } catch (ExportStoppedException stopped) {
                throw stopped;
            } catch (Exception e) {
                last = e;
            }
            controller.throwIfStopped();
            if (attempt < maxAttempts)
                controller
                        .waitWithStop(Math.min(maxDelayMs, baseDelayMs << (attempt - 1)));
        }
        // last is set here, because every attempt either returns, throws, or records its
        // exception.
        throw last;
    }

}
