// Stand-in for jsoup's Element: a tag with attributes and child nodes.
package app.html;

import app.parser.Tag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Element extends Node {
    public final Tag tag;
    public final String baseUri;
    public final Attributes attributes;
    final List<Node> children = new ArrayList<>();

    public Element(Tag tag, String baseUri, Attributes attribs) {
        this.tag = tag;
        this.baseUri = baseUri;
        this.attributes = attribs != null ? attribs : new Attributes();
    }

    public Element appendChild(Node child) {
        child.parentNode = this;
        child.siblingIndex = children.size();
        children.add(child);
        return this;
    }

    /** Whitespace is kept as written inside pre and textarea, however deep. */
    public static boolean preserveWhitespace(Node node) {
        for (Node n = node; n != null; n = n.parentNode) {
            if (n instanceof Element && ((Element) n).tag.preserveWhitespace) return true;
        }
        return false;
    }

    public boolean isFormatAsBlock(OutputSettings out) {
        // Only the tag decides here; jsoup also formats an element as block when its parent does
        // or when outline mode is on.
        return tag.formatAsBlock;
    }

    @Override
    public String nodeName() {
        return tag.tagName;
    }

    @Override
    void write(Appendable accum, int depth, OutputSettings out) throws IOException {
        appendHead(accum, depth, out);
        for (Node child : children) child.write(accum, depth + 1, out);
        appendTail(accum, depth, out);
    }

    @Override
    public void appendHead(Appendable accum, int depth, OutputSettings out) throws IOException {
        if (out.prettyPrint && isFormatAsBlock(out) && siblingIndex > 0) indent(accum, depth, out);
        accum.append('<').append(tag.tagName);
        attributes.html(accum, out);
        accum.append('>');
    }

    @Override
    public void appendTail(Appendable accum, int depth, OutputSettings out) throws IOException {
        // This always writes the end tag; jsoup leaves it out for empty void elements such as br.
        accum.append("</").append(tag.tagName).append('>');
    }
}
