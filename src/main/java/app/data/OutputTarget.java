/*
 * Covers one save in three steps: write through openStream, then either finish, which returns the
 * saved book's Uri, or discard. Only openStream and finish declare IOException.
 */
package app.data;

import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;

/** Where a finished book is saved: written through openStream, then published or dropped. */
public interface OutputTarget {
    OutputStream openStream() throws IOException;

    Uri finish() throws IOException;

    void discard();
}
