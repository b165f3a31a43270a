/*
 * Represents a run of text in the HTML tree and writes it out. When pretty printing, it normalises
 * whitespace unless the parent preserves it.
 */
package app.html;

import app.text.StringUtil;

import java.io.IOException;

/** A text node. */
public class TextNode extends ChildNode {

  public TextNode(String text) {
    this.value = text;
  }

  public TextNode copyNode() {
    // Copies go through the superclass shallowCopy. Both clone and the overriding shallowCopy
    // route here, so calling this.shallowCopy instead would recurse without end.
    return (TextNode) super.shallowCopy();
  }

  @Override
  public Object clone() {
    return copyNode();
  }

  @Override
  public Node shallowCopy() {
    return copyNode();
  }

  @Override
  public String nodeName() {
    return "#text";
  }

  @Override
  public void appendHead(Appendable accum, int depth, OutputSettings out)
      throws IOException {
    boolean prettyPrint = out.prettyPrint;
    Node parent = parentNode;
    Element parentElement = parent instanceof Element ? (Element) parent : null;
    boolean normaliseWhite = prettyPrint && !Element.preserveWhitespace(parent);
    boolean trimLeading = false, trimTrailing = false;

    if (normaliseWhite) {
      // Trimming applies at the edges of block elements: a last child trims trailing space, a
      // first child trims leading space, and text inside a DataNode always trims trailing space.
      trimTrailing = (nextSibling() == null
              && parentElement != null
              && parentElement.tag.isBlock)
          || (parentNode instanceof DataNode);
      trimLeading = (previousSibling() == null && parentElement != null && parentElement.tag.isBlock);

      Node prev = previousSibling();
      boolean isBlank = StringUtil.isBlank(getWholeText());

      // Blank text that follows a block-formatted element or another blank text node is dropped,
      // so pretty output does not pile up whitespace.
      if (isBlank
          && ((prev instanceof Element && ((Element) prev).isFormatAsBlock(out))
              || (prev instanceof TextNode && StringUtil.isBlank(((TextNode) prev).getWholeText())))) {
        return;
      }

      // Only non-blank text that is the first child of a block-formatted parent starts on its own
      // indented line.
      if (siblingIndex == 0
          && parentElement != null
          && parentElement.tag.formatAsBlock
          && !StringUtil.isBlank(getWholeText())) {
        Node.indent(accum, depth, out);
      }
    }
    TextFormatter.append(
        accum, getWholeText(), out, false, normaliseWhite, trimTrailing, trimLeading);
  }

  @Override
  public void appendTail(Appendable accum, int depth, OutputSettings out) {
  }

  public static boolean endsWithSpace(final StringBuilder accum) {
    return accum.length() != 0 && accum.charAt(accum.length() - 1) == ' ';
  }

  @Override
  public final String toString() {
    return outerHtml();
  }
}
