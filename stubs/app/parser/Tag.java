// Stand-in for jsoup's Tag: an HTML tag name with how it is laid out.
package app.parser;

import java.util.Set;

public final class Tag {
    private static final Set<String> BLOCKS = Set.of("html", "head", "body", "div", "p", "ul", "ol", "li",
            "h1", "h2", "h3", "h4", "h5", "h6", "blockquote", "pre", "table", "tr", "td", "th", "section", "textarea");

    public final String tagName;
    public final boolean isBlock;
    public final boolean formatAsBlock;
    public final boolean preserveWhitespace;

    private Tag(String tagName) {
        this.tagName = tagName;
        this.isBlock = BLOCKS.contains(tagName);
        // jsoup formats p, headings, pre, li, th and td inline; here formatAsBlock copies isBlock.
        this.formatAsBlock = isBlock;
        this.preserveWhitespace = tagName.equals("pre") || tagName.equals("textarea");
    }

    public static Tag valueOf(String tagName) {
        return new Tag(tagName.trim().toLowerCase(java.util.Locale.ROOT));
    }
}
