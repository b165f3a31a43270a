/*
 * Sorts sources alphabetically by name without regard to case, placing nameless sources after all
 * named ones.
 */
package explore;

import java.util.Comparator;

import domain.SourceInfo;

/** Orders sources by name, ignoring case; a source without a name comes last. */
public final class SourceComparator implements Comparator<SourceInfo> {
    public final int kind;

    public SourceComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(SourceInfo a, SourceInfo b) {
        // Two nameless sources compare equal (0); a nameless a gives 1 so it sorts after a named
        // b, and a named a with a nameless b gives -1.
        if (a.name == null || b.name == null) return a.name == null ? (b.name == null ? 0 : 1) : -1;
        return a.name.compareToIgnoreCase(b.name);
    }
}
