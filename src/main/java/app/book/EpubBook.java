/*
 * A plain mutable record that callers fill field by field; nothing in it checks or derives a
 * value.
 */
package app.book;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** What EpubWriter puts in a book; images are named relative to baseDir. */
public final class EpubBook {
    public String identifier;
    public String title;
    public String authors;
    public String description;
    public String language;
    public List<String> genres;
    public File cover;
    public File baseDir;
    /**
     * Created empty with each book and final, so callers add chapters to it rather than replace
     * it.
     */
    public final ArrayList chapters = new ArrayList();
}
