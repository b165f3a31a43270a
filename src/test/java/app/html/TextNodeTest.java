/*
 * Pins down how TextNode and BareElement print: text is escaped and its whitespace collapsed, a
 * block trims the outer edges of its text, pre keeps whitespace as it is, and a run of blank text
 * nodes prints only once.
 */
package app.html;

import static org.junit.Assert.assertEquals;

import app.parser.Tag;

import org.junit.Test;

public class TextNodeTest {
    private static Element element(String tag, Node... children) {
        Element element = new Element(Tag.valueOf(tag), "", null);
        for (Node child : children) element.appendChild(child);
        return element;
    }

    @Test
    public void textIsEscapedAndItsWhitespaceNormalised() {
        // Inside a p the outer spaces are trimmed and inner runs, newline included, collapse to
        // one space; on its own, a node keeps a single space at each end.
        assertEquals("<p>\n a b &lt; c</p>", element("p", new TextNode("  a \n  b < c  ")).outerHtml());
        assertEquals(" x &amp; y ", new TextNode("  x & y ").toString());
    }

    @Test
    public void aBlockTrimsOnlyLeadingSpaceOfItsFirstTextAndTrailingSpaceOfItsLast() {
        assertEquals("<p>\n a <span>b</span> c</p>",
                element("p", new TextNode(" a "), element("span", new TextNode("b")), new TextNode(" c ")).outerHtml());
    }

    @Test
    public void preformattedTextKeepsItsWhitespace() {
        assertEquals("<pre>  a \n b</pre>", element("pre", new TextNode("  a \n b")).outerHtml());
    }

    @Test
    public void blankTextAfterBlankTextIsDropped() {
        // The first blank node prints as one space, and the second blank node prints nothing.
        assertEquals("<span> </span>", element("span", new TextNode("  "), new TextNode(" \n ")).outerHtml());
    }

    @Test
    public void aBareElementWritesOnlyItsChildren() {
        BareElement bare = new BareElement(Tag.valueOf("span"), "", new Attributes());
        bare.appendChild(new TextNode("inside"));
        assertEquals("inside", bare.outerHtml());
    }

    @Test
    public void copiesStayTextNodesWithoutParent() {
        TextNode text = new TextNode("t");
        element("p", text);
        // The copy is still a TextNode and has no parent, though the original has one.
        Object copy = text.clone();
        assertEquals(TextNode.class, copy.getClass());
        assertEquals(null, ((TextNode) copy).parentNode);
    }
}
