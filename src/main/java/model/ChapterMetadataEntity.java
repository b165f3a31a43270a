/*
 * A chapter plus the cachedDate column that chaptermetadata adds.
 */
package model;

/** A row of table chaptermetadata: a chapter of a novel's cached chapter list. */
public class ChapterMetadataEntity extends ChapterEntity {
    public long cachedDate;
}
