// Stand-in for jsoup's Attributes: an element's attributes in order, written out as HTML.
package app.html;

import java.io.IOException;
import java.util.LinkedHashMap;

public class Attributes extends LinkedHashMap<String, String> {
    void html(Appendable accum, OutputSettings out) throws IOException {
        // This always writes name="value"; jsoup writes empty boolean attributes such as checked
        // bare in HTML output.
        for (java.util.Map.Entry<String, String> attribute : entrySet()) {
            accum.append(' ').append(attribute.getKey()).append("=\"");
            TextFormatter.append(accum, attribute.getValue(), out, true, false, false, false);
            accum.append('"');
        }
    }
}
