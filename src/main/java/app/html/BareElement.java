package app.html;

import app.parser.Tag;

/** A simple Element that outputs nothing for its tag. */
public final class BareElement extends Element {

  /**
   * Both hooks are empty, so this element's own start and end markup never appear.
   */
  @Override
  public final void appendHead(Appendable accum, int depth, OutputSettings out)
      {}

  @Override
  public final void appendTail(Appendable accum, int depth, OutputSettings out)
      {}

  public BareElement(Tag tag, String baseUri, Attributes attribs) {
    super(tag, baseUri, attribs);
  }
}
