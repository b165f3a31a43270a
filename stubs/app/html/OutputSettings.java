// Stand-in for jsoup's Document.OutputSettings: how HTML is written out.
package app.html;

public final class OutputSettings extends g_2 {
    public boolean prettyPrint = true;
    public int indentAmount = 1;

    @Override
    public void b() {
    }
}
