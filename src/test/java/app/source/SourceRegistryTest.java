/*
 * Checks SourceRegistry against the pages served for these tests. Every registered id must map to
 * a source that reports the same id. That source's first list page must hold two items with
 * absolute URLs on its own base URL. An id missing from the map falls back to the source with id
 * 1. Source 6 is followed from a keyword search through the novel's details and chapter list to
 * one chapter's text.
 */
package app.source;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import domain.SearchFilter;
import model.ChapterEntity;
import model.LibraryItem;
import model.NovelMetadataEntity;
import standin.ServedTest;

@RunWith(RobolectricTestRunner.class)
public class SourceRegistryTest extends ServedTest {

    @Test
    public void everySourceIsItsIdAndListsNovelsOfItsSite() throws Exception {
        // Iterates the keys of sourcesById, so any source registered there is checked here with no
        // other change, and getSource must return an instance whose getInfo().id equals the key.
        for (int id : SourceRegistry.sourcesById.keySet()) {
            SourceApi source = SourceRegistry.getSource(id);
            assertEquals(id, source.getInfo().id);
            List novels = source.getNovelList(1);
            assertEquals(2, novels.size());
            LibraryItem first = (LibraryItem) novels.get(0);
            // The first item's URL is the source's own baseUrl plus the slug path, so list parsing
            // must turn the page's links into absolute URLs on that source's site.
            assertEquals(source.source().baseUrl + "/novel/the-iron-crown", first.url);
            assertEquals(id, first.sourceId);
        }
        // Only source 5 has its language checked.
        assertEquals("ru", SourceRegistry.getSource(5).source().language);
    }

    @Test
    public void anUnknownIdGivesTheIdOneSource() {
        // 99 is not expected to be a key, so getSource must fall back to the id 1 source instead
        // of failing.
        assertEquals(1, SourceRegistry.getSource(99).getInfo().id);
    }

    @Test
    public void aSourceGivesDetailsChaptersAndChapterText() throws Exception {
        SourceApi source = SourceRegistry.getSource(6);
        SearchFilter filter = new SearchFilter();
        // The keyword is given in upper case, and the first result is still expected to carry The
        // Iron Crown's cover.
        filter.params.put("keyword", "IRON");
        LibraryItem found = (LibraryItem) source.searchNovels(filter, 1).get(0);
        assertEquals("https://garratec.example/covers/the-iron-crown.png", found.cover);

        NovelMetadataEntity novel = (NovelMetadataEntity) source.getNovelDetails(found);
        assertEquals("The Iron Crown", novel.name);
        assertEquals(Arrays.asList("Ann Reed"), novel.authors);
        assertEquals(Arrays.asList("Fantasy"), novel.genres);
        // genreLinks is held as JSON object text that maps each genre name to its page URL.
        assertEquals("https://garratec.example/genre/fantasy", new JSONObject(novel.genreLinks).getString("Fantasy"));
        assertEquals("Ongoing", novel.status);
        assertEquals(4.6f, novel.rating, 0.001f);
        assertEquals("A smith's daughter forges a crown that no king can wear.\n\nNow every king wants her.", novel.summary);
        // recommendations is held as JSON array text whose objects carry at least a name.
        JSONArray recommended = new JSONArray(novel.recommendations);
        assertEquals(2, recommended.length());
        assertEquals("Ember Road", recommended.getJSONObject(0).getString("name"));

        List chapters = source.getChapters(novel);
        assertEquals(3, chapters.size());
        ChapterEntity second = (ChapterEntity) chapters.get(1);
        assertEquals("Chapter 2: The Mark", second.name);
        // The chapter id is a float that holds the chapter's number, 2 for the second entry.
        assertEquals(2f, second.id, 0f);
        // Chapter text keeps its paragraphs separated by one blank line, with the image as an
        // [img] tag in its own paragraph.
        assertEquals("The crown bore a mark she had never cut.\n\n[img]https://garratec.example/images/mark.png[/img]"
                + "\n\nIt glowed at night.", source.getChapterContent(second).content);
    }
}
