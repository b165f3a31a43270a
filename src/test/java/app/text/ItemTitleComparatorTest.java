/*
 * Sorts LibraryItems by name with ItemTitleComparator in both directions and checks the order:
 * case is ignored, a null name sorts last when ascending and first when descending.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.LibraryItem;

import org.junit.Test;

public class ItemTitleComparatorTest {
    /**
     * Builds one item per name with a distinct URL, sorts them in place, and returns the names in
     * their new order.
     */
    private static List<String> sorted(boolean ascending, String... names) {
        List<LibraryItem> items = new ArrayList<>();
        for (String name : names) {
            LibraryItem item = new LibraryItem("https://novels.example/" + name);
            item.name = name;
            items.add(item);
        }
        items.sort(new ItemTitleComparator(ascending));
        List<String> result = new ArrayList<>();
        for (LibraryItem item : items) result.add(item.name);
        return result;
    }

    @Test
    public void namesSortIgnoringCaseWithNullsLastThenFirst() {
        assertEquals(Arrays.asList("apple", "Banana", "cherry", null), sorted(true, "cherry", null, "Banana", "apple"));
        assertEquals(Arrays.asList(null, "cherry", "Banana", "apple"), sorted(false, "Banana", "cherry", "apple", null));
        // Two items whose names are both unset compare equal, even though their URLs differ.
        assertEquals(0, new ItemTitleComparator(true).compare(new LibraryItem("a"), new LibraryItem("b")));
    }
}
