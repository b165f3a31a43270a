/*
 * A novel plus the cachedDate, recommendations and genreLinks columns of novelmetadata, built from
 * its url alone.
 */
package model;

/**
 * A row of table novelmetadata: the details last fetched for a novel, kept whether or not it is
 * in the library. recommendations and genreLinks are stored as the source gave them.
 */
public class NovelMetadataEntity extends LibraryItem {
    public long cachedDate;
    public String recommendations;
    public String genreLinks;

    public NovelMetadataEntity(String url) {
        super(url);
    }
}
