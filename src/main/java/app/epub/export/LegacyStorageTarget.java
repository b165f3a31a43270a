/*
 * Saves an export into a Download folder on older Android. The constructor picks the folder by
 * whether external storage may be written, and openStream writes to a .part file there. finish
 * then moves that file to the first free .epub name and registers it with the media store, while
 * discard deletes the .part file instead. openStream must come before finish, and fileName must
 * end in .epub.
 */
package app.epub.export;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.data.OutputTarget;

/**
 * Before Android 10: the public Download folder when storage may be written, else the app's own
 * Download folder. The book is written beside its place and renamed there by finish, under a
 * free name ("name (2).epub"), then entered in the media store so that it can be opened and
 * shared through a content address.
 */
public final class LegacyStorageTarget implements OutputTarget {
    public final Context context;
    public final File dir;
    public final String fileName;
    public final File temp;

    public LegacyStorageTarget(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
        this.dir = androidx.room.util.ConnectionUtilAndContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                : context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The .part file sits in the same folder as the book, so finish only renames it within
        // that folder.
        this.temp = new File(dir, fileName + ".part");
    }

    @Override
    public OutputStream openStream() throws IOException {
        // Creates the folder when it is missing; a failure throws before anything is written.
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Couldn't create " + dir);
        return new FileOutputStream(temp);
    }

    @Override
    public Uri finish() throws IOException {
        // Drops the last five characters, the .epub ending. With Book.epub and Book (2).epub
        // already present, "Book.epub" yields Book (3).epub.
        String base = fileName.substring(0, fileName.length() - 5);
        File file = new File(dir, fileName);
        for (int n = 2; file.exists(); n++) file = new File(dir, base + " (" + n + ").epub");
        if (!temp.renameTo(file)) throw new IOException("Couldn't save " + file.getName());
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/epub+zip");
        Uri uri = context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
        // When the media store gives no address, the file's own address is returned instead.
        return uri != null ? uri : Uri.fromFile(file);
    }

    @Override
    public void discard() {
        temp.delete();
    }
}
