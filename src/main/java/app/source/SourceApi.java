package app.source;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import domain.ChapterEntity;
import domain.LibraryItem;
import domain.SearchFilter;
import domain.SourceInfo;

import org.json.JSONException;

/**
 * Contract for each novel source. SourceRegistry creates instances reflectively, so
 * implementations need an accessible no-argument constructor.
 */
public interface SourceApi {

    SourceInfo getInfo();
    ArrayList searchNovels(LibraryItem library) throws IOException, JSONException;
    ArrayList getNovelList(int page) throws Exception;
    List getChapters(SearchFilter novelLibrary, int page) throws Exception;
    ChapterEntity getNovelDetails(ChapterEntity ChapterEntity) throws IOException, JSONException;
    LibraryItem getChapterContent(LibraryItem chapter) throws IOException, JSONException;

}
