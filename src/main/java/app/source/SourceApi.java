/*
 * Contract each novel source implements: describing itself, listing novels by page, searching, and
 * loading novel details, chapter lists and chapter text, where each step may fail with I/O or
 * parsing errors.
 */
package app.source;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import model.ChapterEntity;
import model.LibraryItem;
import domain.SearchFilter;
import domain.SourceInfo;

import org.json.JSONException;

public interface SourceApi {

    SourceInfo getInfo();
    ArrayList getChapters(LibraryItem novel) throws IOException, JSONException;
    ArrayList getNovelList(int page) throws Exception;
    /**
     * Receives the SearchFilter whose params SearchViewModel fills with either a genre or a
     * keyword entry, plus the page number requested.
     */
    List searchNovels(SearchFilter filter, int page) throws Exception;
    ChapterEntity getChapterContent(ChapterEntity chapter) throws IOException, JSONException;
    LibraryItem getNovelDetails(LibraryItem novel) throws IOException, JSONException;
    /** The scraper behind this source, with its chapter list, chapter text and language. */
    SiteScraper source();

}
