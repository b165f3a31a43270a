/*
 * Pins the text helpers that pages are parsed with. htmlToBbcode turns a parsed body into
 * paragraphs and [img] tags, and parseIsoDate reads UTC timestamps. hashKey gives a repeatable
 * number for a string, and NumberParser pulls numbers out of free text.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.jsoup.Jsoup;
import org.junit.Test;

public class HtmlTextTest {
    /**
     * Parses with a base URI so that relative image sources can be resolved, and passes only the
     * body to htmlToBbcode.
     */
    private static String bbcode(String html) {
        return HtmlText.htmlToBbcode(Jsoup.parse(html, "https://novels.example/book/1/").body());
    }

    @Test
    public void chapterHtmlBecomesTextWithImages() {
        // Paragraph text is trimmed, and paragraphs and images are joined with one blank line
        // between them.
        assertEquals("One\n\nTwo\n\n[img]https://cdn.example/a.png[/img]\n\nThree",
                bbcode("<div><p> One </p><p>Two</p><img src=\"https://cdn.example/a.png\"><p>Three</p></div>"));
    }

    @Test
    public void onlyInnermostBlocksGiveText() {
        // The blockquote gives no text of its own because its p child already does.
        assertEquals("inner\n\nitem", bbcode("<blockquote><p>inner</p></blockquote><ul><li>item</li></ul>"));
    }

    @Test
    public void imageSourcesPreferDataSrcThenResolveRelativeOnes() {
        assertEquals("[img]https://lazy.example/b.png[/img]",
                bbcode("<img data-src=\"https://lazy.example/b.png\" src=\"https://cdn.example/a.png\">"));
        assertEquals("[img]https://novels.example/img/c.png[/img]", bbcode("<img data-src=\"\" src=\"/img/c.png\">"));
        // A relative src without data-src is left out.
        assertEquals("<img src=\"/img/c.png\">", bbcode("<img src=\"/img/c.png\">"));
    }

    @Test
    public void nothingFoundGivesTheInnerHtml() {
        // With no block or image to take, the result is the element's inner HTML unchanged, which
        // is also why the relative-src case above gives back its markup.
        assertEquals("<span>plain</span>", bbcode("<span>plain</span>"));
    }

    @Test
    public void isoDatesWithAndWithoutMillisecondsButNoOffset() {
        assertEquals(new Date(1704164645678L), HtmlText.parseIsoDate("2024-01-02T03:04:05.678Z"));
        assertEquals(new Date(1704164645000L), HtmlText.parseIsoDate("2024-01-02T03:04:05Z"));
        // An offset other than Z gives null rather than a shifted time, and so does an empty
        // string.
        assertNull(HtmlText.parseIsoDate("2024-01-02T03:04:05+02:00"));
        assertNull(HtmlText.parseIsoDate(""));
    }

    @Test
    public void hashKeyIsStableAndSpreads() {
        assertEquals(Long.valueOf(1125899906842597L), HtmlText.hashKey(""));
        // Each character multiplies the running value by 31 and adds its char code, so "a" gives
        // the empty-string value times 31 plus 97.
        assertEquals(Long.valueOf(1125899906842597L * 31 + 'a'), HtmlText.hashKey("a"));
        assertNotEquals(HtmlText.hashKey("ab"), HtmlText.hashKey("ba"));
    }

    @Test
    public void numberParserTakesTheFirstNumberOrAllDigits() {
        assertEquals(2.5f, NumberParser.parseFirstFloat("v2.5 of 10"), 0f);
        assertEquals(-4f, NumberParser.parseFirstFloat("rated -4"), 0f);
        assertEquals(0f, NumberParser.parseFirstFloat("none"), 0f);
        assertEquals(0f, NumberParser.parseFirstFloat(null), 0f);
        assertEquals(1234, NumberParser.parseDigitsInt("1,234 pages"));
        // parseDigitsInt joins every digit it finds and drops signs and separators, so "-5" gives
        // 5 and "1,234 pages" gives 1234.
        assertEquals(5, NumberParser.parseDigitsInt("-5"));
        assertEquals(0, NumberParser.parseDigitsInt("no digits"));
        // The digits here join to 15551234567, which is above Integer.MAX_VALUE, so the result is
        // clamped to it instead of wrapping.
        assertEquals(Integer.MAX_VALUE, NumberParser.parseDigitsInt("call +1 555-123-4567"));
    }
}
