// Stand-in for jsoup's NodeVisitor: b is head (entering a node), f is tail (leaving it).
package e7;

import app.html.p_2;

public interface n_2 {
    void b(p_2 node, int depth);

    void f(p_2 node, int depth);
}
