/*
 * Static text helpers for content taken from web pages, chiefly htmlToBbcode, which walks an
 * element's block and image descendants in document order and joins their text and [img] tags with
 * blank lines. The other methods stand alone: null-tolerant joining, newline collapsing, a 64-bit
 * rolling hash of a key and lenient parsing of UTC ISO timestamps.
 */
package app.text;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

import org.jsoup.select.Evaluator;
import org.jsoup.select.QueryParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public abstract class HtmlText {

    /**
     * Group 1 captures the text between an [img] and the nearest following [/img], the form
     * htmlToBbcode writes.
     */
    public static final Pattern IMG_TAG_PATTERN = Pattern.compile("\\[img](.+?)\\[/img]");


    public static String concatAll(String... parts) {
        StringBuilder sb = new StringBuilder();
        // Null parts add nothing instead of the word "null".
        for (String part : parts) sb.append(part != null ? part : "");
        return sb.toString();
    }

    public static String collapseBlankLines(String text) {
        // One pass over non-overlapping pairs, so three newlines become two and four become two.
        return text.replaceAll("\n\n", "\n");
    }


    public static String htmlToBbcode(Element element) {
        StringBuilder bbcode = new StringBuilder();

        for (Object o : element.select("p, h1, h2, h3, h4, blockquote, li, img")) {
            Element node = (Element) o;
            if (node.tagName().equals("img")) {
                // data-src is used when present; only an empty result falls back to the absolute
                // form of src.
                String src = node.hasAttr("data-src") ? node.attr("data-src") : node.attr("src");
                if (src.isEmpty()) src = node.absUrl("src").trim();

                // Sources not starting with http are dropped.
                if (src.startsWith("http")) {
                    String bbImg = "[img]".concat(src).concat("[/img]");
                    if (bbcode.length() > 0) bbcode.append("\n\n");
                    bbcode.append(bbImg);
                }
            } else {
                // Only take text from blocks that contain no further block elements
                int childBlocks = node.select("p, li, blockquote").size();
                Evaluator eval = QueryParser.parse("p, li, blockquote");
                Node root = node;
                while (root.parentNode() != null) root = root.parentNode();

                boolean matchesItself = eval.matches((Element) root, node);
                // For li containing p, the li counts 2 minus 1 and is skipped, while the p counts
                // 1 minus 1 and is kept, so text appears once.
                if (childBlocks - (matchesItself ? 1 : 0) <= 0) {
                    String text = node.text().trim();
                    if (!text.isEmpty()) {
                        if (bbcode.length() > 0) bbcode.append("\n\n");
                        bbcode.append(text);
                    }
                }
            }
        }

        // With no usable text or image, the element's raw HTML is returned instead.
        if (bbcode.length() == 0) return element.html().trim();
        return bbcode.toString();
    }

    public static Long hashKey(String key) {
        long h = 1125899906842597L;
        // Each step is h times 31 plus the char, wrapping silently on long overflow.
        for (int i = 0; i < key.length(); i++) h = h * 0x1f + key.charAt(i);
        return h;
    }

    public static Date parseIsoDate(String isoDateStr) {
        if (isoDateStr == null || isoDateStr.isEmpty()) return null;

        // The milliseconds form is tried first; both need a literal Z suffix.
        String[] formats = new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"};

        for (String pattern : formats) {
            try {
                // A new formatter per attempt, since SimpleDateFormat instances are not
                // thread-safe.
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = sdf.parse(isoDateStr);
                if (date != null) return date;
            } catch (Exception ignored) {
            }
        }
        // Reached when neither pattern parses.
        return null;
    }


}
