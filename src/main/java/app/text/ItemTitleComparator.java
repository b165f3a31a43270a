/*
 * Orders LibraryItem objects by name ignoring case, ascending or descending by the flag. Null
 * names sort last when ascending and first when descending, so descending is the exact reverse.
 */
package app.text;

import java.util.Comparator;

import model.LibraryItem;

public final class ItemTitleComparator implements Comparator {
    public final boolean ascending;

    public ItemTitleComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Anything other than a LibraryItem throws ClassCastException.
        LibraryItem item1 = (LibraryItem) o1;
        LibraryItem item2 = (LibraryItem) o2;

        String title1 = item1.name;
        String title2 = item2.name;

        if (title1 == null && title2 == null) return 0;
        if (title1 == null) return ascending ? 1 : -1;
        if (title2 == null) return ascending ? -1 : 1;

        return ascending ? title1.compareToIgnoreCase(title2) : title2.compareToIgnoreCase(title1);
    }

}
