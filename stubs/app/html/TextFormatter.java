// Stand-in for jsoup's Entities.escape: text written out as HTML, escaped, its whitespace normalised on request.
package app.html;

import java.io.IOException;

public final class TextFormatter {
    public static void append(Appendable accum, String text, OutputSettings out, boolean inAttribute,
            boolean normaliseWhite, boolean trimTrailing, boolean stripLeading) throws IOException {
        if (normaliseWhite) {
            // Runs of whitespace become one space.
            text = text.replaceAll("\\s+", " ");
            if (stripLeading) text = text.replaceAll("^ ", "");
            if (trimTrailing) text = text.replaceAll(" $", "");
        }
        // There is no charset check here; jsoup also writes characters its output charset cannot
        // encode as numeric entities.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': accum.append("&amp;"); break;
                case '<': accum.append(inAttribute ? "<" : "&lt;"); break;
                case '>': accum.append(inAttribute ? ">" : "&gt;"); break;
                case '"': accum.append(inAttribute ? "&quot;" : "\""); break;
                case '\u00a0': accum.append("&nbsp;"); break;
                default: accum.append(c);
            }
        }
    }
}
