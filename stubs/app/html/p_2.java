// Stand-in for jsoup's Node as a NodeVisitor sees it: its name, and its markup before and after its children.
package app.html;

import java.io.IOException;

public abstract class p_2 {
    /** The node's name, "#text" for text. */
    public abstract String p();

    /** Writes the markup that opens the node. */
    public abstract void s(Appendable accum, int depth, g_2 out) throws IOException;

    /** Writes the markup that closes the node. */
    public abstract void r(Appendable accum, int depth, g_2 out) throws IOException;
}
