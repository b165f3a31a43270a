// Stand-in for jsoup's NodeVisitor: head on entering a node, tail on leaving it.
package app.html;

public interface NodeVisitor {
    void head(Node node, int depth);

    void tail(Node node, int depth);
}
