// Stand-in for jsoup's Document.OutputSettings as a NodeVisitor sees it.
package app.html;

public abstract class g_2 {
    /** Readies the settings before output starts. */
    public abstract void b();
}
