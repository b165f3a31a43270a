// Stand-in for jsoup's Node: a node of an HTML tree, written out as HTML by outerHtml().
package app.html;

import java.io.IOException;

public abstract class Node implements Cloneable {
    public Node parentNode;
    public int siblingIndex;

    public abstract String nodeName();

    public abstract void appendHead(Appendable accum, int depth, OutputSettings out) throws IOException;

    public abstract void appendTail(Appendable accum, int depth, OutputSettings out) throws IOException;

    /** A copy without parent. */
    public Node shallowCopy() {
        try {
            Node copy = (Node) super.clone();
            copy.parentNode = null;
            copy.siblingIndex = 0;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object clone() {
        return shallowCopy();
    }

    public Node previousSibling() {
        if (!(parentNode instanceof Element) || siblingIndex == 0) return null;
        return ((Element) parentNode).children.get(siblingIndex - 1);
    }

    public Node nextSibling() {
        if (!(parentNode instanceof Element) || siblingIndex + 1 >= ((Element) parentNode).children.size()) return null;
        return ((Element) parentNode).children.get(siblingIndex + 1);
    }

    public String outerHtml() {
        StringBuilder accum = new StringBuilder();
        try {
            // Default settings are always used here; jsoup takes them from the owner document when
            // there is one.
            write(accum, 0, new OutputSettings());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return accum.toString();
    }

    void write(Appendable accum, int depth, OutputSettings out) throws IOException {
        appendHead(accum, depth, out);
        appendTail(accum, depth, out);
    }

    /** A new line, then depth times the indent. */
    public static void indent(Appendable accum, int depth, OutputSettings out) throws IOException {
        accum.append('\n').append(" ".repeat(depth * out.indentAmount));
    }
}
