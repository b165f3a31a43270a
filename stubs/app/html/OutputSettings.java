// Stand-in for jsoup's Document.OutputSettings: how HTML is written out.
package app.html;

/**
 * prepareEncoder does nothing here; jsoup's sets up the charset encoder used while escaping.
 */
public final class OutputSettings {
    public boolean prettyPrint = true;
    public int indentAmount = 1;

    /** Readies the settings before output starts. */
    public void prepareEncoder() {
    }
}
