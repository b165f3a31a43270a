// Stand-in for jsoup's LeafNode: a node that holds a value and no children.
package app.html;

public abstract class ChildNode extends Node {
    public String value;

    public String getWholeText() {
        return value;
    }
}
