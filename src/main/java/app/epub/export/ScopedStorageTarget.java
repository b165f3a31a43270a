/*
 * Saves an export to the shared Downloads collection. openStream inserts a pending media entry and
 * opens it for writing, finish clears the pending flag so other apps see the file, and discard
 * deletes the entry. uri is set only by openStream, so finish needs openStream to have run first.
 */
package app.epub.export;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

import app.data.OutputTarget;

/**
 * Android 10 and later: a pending entry in the shared Downloads collection, published by finish.
 * MediaStore picks another name when the name is taken.
 */
public final class ScopedStorageTarget implements OutputTarget {
    public final ContentResolver resolver;
    public final String fileName;
    public Uri uri;

    public ScopedStorageTarget(Context context, String fileName) {
        this.resolver = context.getContentResolver();
        this.fileName = fileName;
    }

    @Override
    public OutputStream openStream() throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/epub+zip");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
        // IS_PENDING 1 keeps the entry out of other apps' view while it is being written.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        // A failed insert and a failed open both end in the same IOException.
        OutputStream out = uri == null ? null : resolver.openOutputStream(uri);
        if (out == null) throw new IOException("Couldn't create " + fileName);
        return out;
    }

    @Override
    public Uri finish() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
        resolver.update(uri, values, null, null);
        return uri;
    }

    @Override
    public void discard() {
        // When openStream failed before insert returned an address, there is nothing to delete.
        if (uri != null) resolver.delete(uri, null, null);
    }
}
