/*
 * Pairs a chapter's text file with its title for EpubWriter, which reads the file and escapes the
 * title.
 */
package app.epub.export;

import java.io.File;

/** A chapter of the book: its text file in the job's workspace and its title. */
public final class EpubChapter {
    public final File file;
    public final String title;

    public EpubChapter(File file, String title) {
        this.file = file;
        this.title = title;
    }
}
