/*
 * Turns one site's HTML into the app's models with jsoup. Each public call builds a url from
 * baseUrl or from a url it was given, fetches and parses the page, and reads its parts by CSS
 * selector. One shared helper reads novel cards for lists, searches and recommendations. Links are
 * resolved against the fetched page, so the stored urls are absolute, and nothing is cached
 * between calls.
 */
package app.source;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.net.AppUtils;
import app.text.HtmlText;
import app.text.NumberParser;
import domain.SearchFilter;
import domain.SourceInfo;
import model.ChapterEntity;
import model.LibraryItem;
import model.NovelMetadataEntity;

/**
 * The scraper that every source runs on: one page shape at https://host/ (list?page=n,
 * search?keyword=k&page=n, a genre url with ?page=n, a novel url with its details, chapters and
 * recommendations, a chapter url with its text). A source class only names itself.
 */
public class SiteScraper implements SourceApi {
    public final SourceInfo info;
    public final String baseUrl;
    /** The language that an exported book is tagged with. */
    public final String language;

    /**
     * The host is used bare as the site name and with an https prefix for every list and search
     * url. The SourceInfo marks the source searchable, enabled, active and linkable, and isNew
     * decides only its badge.
     */
    protected SiteScraper(int id, String name, String host, String language, boolean isNew) {
        this.baseUrl = "https://" + host;
        this.language = language;
        this.info = new SourceInfo(id, name, Boolean.TRUE, true, true, isNew, host, true, language);
    }

    /** Fetches a page; a failed request or a reply other than 2xx throws. */
    static Document fetch(String url) throws IOException {
        // Passing url as the base uri lets the abs: attribute reads below turn relative links into
        // full ones.
        return Jsoup.parse(AppUtils.get(url, null), url);
    }

    @Override
    public SourceInfo getInfo() {
        return info;
    }

    @Override
    public SiteScraper source() {
        return this;
    }

    /** A genre search wins over the keyword, as SearchViewModel sends only one of the two. */
    @Override
    public List searchNovels(SearchFilter filter, int page) throws Exception {
        String genre = (String) filter.params.get("genre");
        // A genre url that already carries a query gets &page=2 appended, and one without a query
        // gets ?page=2. The keyword is URL-encoded as UTF-8, so "a b" is sent as a+b.
        String url = genre != null
                ? genre + (genre.contains("?") ? "&" : "?") + "page=" + page
                : baseUrl + "/search?keyword=" + URLEncoder.encode(String.valueOf(filter.params.get("keyword")),
                StandardCharsets.UTF_8.name()) + "&page=" + page;
        return novels(fetch(url).select(".novel-list .novel"));
    }

    @Override
    public ArrayList getNovelList(int page) throws Exception {
        return novels(fetch(baseUrl + "/list?page=" + page).select(".novel-list .novel"));
    }

    ArrayList novels(List<Element> cards) {
        ArrayList list = new ArrayList();
        for (Element card : cards) {
            // Elements.attr reads the first matching element that has the attribute, so a card
            // with several links takes the first one's target, and a card with none gets an empty
            // url.
            LibraryItem novel = new LibraryItem(card.select("a").attr("abs:href"), info.id);
            novel.name = card.select(".name").text();
            novel.cover = card.select("img").attr("abs:src");
            list.add(novel);
        }
        return list;
    }

    /**
     * Gives a NovelMetadataEntity: genreLinks is a JSON object of genre name to genre url, and
     * recommendations a JSON array of {url, name, cover}.
     */
    @Override
    public LibraryItem getNovelDetails(LibraryItem novel) throws IOException, JSONException {
        Document page = fetch(novel.url);
        NovelMetadataEntity details = new NovelMetadataEntity(novel.url);
        details.sourceId = info.id;
        details.name = page.select(".novel-info .name").text();
        details.cover = page.select(".novel-info .cover").attr("abs:src");
        details.authors = page.select(".novel-info .authors a").eachText();
        details.genres = new ArrayList<>();
        // Genre names go to the list in page order and, with their links, to a JSON object. Two
        // genres with the same name keep both names in the list but only the last link.
        JSONObject genreLinks = new JSONObject();
        for (Element genre : page.select(".novel-info .genres a")) {
            details.genres.add(genre.text());
            genreLinks.put(genre.text(), genre.attr("abs:href"));
        }
        details.genreLinks = genreLinks.toString();
        details.status = page.select(".novel-info .status").text();
        details.rating = NumberParser.parseFirstFloat(page.select(".novel-info .rating").text());
        details.summary = HtmlText.htmlToBbcode(page.selectFirst(".novel-info .summary"));
        JSONArray recommendations = new JSONArray();
        // Recommendations reuse the card reader, so they need the same .name, img and link shape
        // as list cards. They are stored as one JSON string, not as items.
        for (Object item : novels(page.select(".recommendations .novel"))) {
            LibraryItem other = (LibraryItem) item;
            recommendations.put(new JSONObject().put("url", other.url).put("name", other.name).put("cover", other.cover));
        }
        details.recommendations = recommendations.toString();
        return details;
    }

    @Override
    public ArrayList getChapters(LibraryItem novel) throws IOException {
        return chapters(novel.url);
    }

    /** The chapters in the site's order; a chapter's number is the first number in its title. */
    public ArrayList chapters(String novelUrl) throws IOException {
        ArrayList list = new ArrayList();
        for (Element link : fetch(novelUrl).select(".chapters a")) {
            ChapterEntity chapter = new ChapterEntity();
            chapter.url = link.attr("abs:href");
            chapter.novelUrl = novelUrl;
            chapter.name = link.text();
            // The chapter's id is the number taken from its title, which ChapterOrder later sorts
            // by. Two chapters with the same number get the same id.
            chapter.id = NumberParser.parseFirstFloat(chapter.name);
            list.add(chapter);
        }
        return list;
    }

    @Override
    public ChapterEntity getChapterContent(ChapterEntity chapter) throws IOException {
        // The content is set on the chapter passed in, and that same object is returned.
        chapter.content = chapterText(chapter.url);
        return chapter;
    }

    /** The chapter's text in the app's form: paragraphs apart by a blank line, [img]url[/img]. */
    public String chapterText(String chapterUrl) throws IOException {
        return HtmlText.htmlToBbcode(fetch(chapterUrl).selectFirst(".chapter-content"));
    }
}
