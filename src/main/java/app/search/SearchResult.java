/*
 * Immutable snapshot of one search: the key searched, the novels found so far, the last page
 * loaded, whether a load is running, whether the end was reached, and a source URL. SearchState
 * publishes a new instance on every change instead of mutating an existing one.
 */
package app.search;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SearchResult {
    public static final SearchResult EMPTY = new SearchResult(null, Collections.EMPTY_LIST, 0, false,false, null);

    public final String key;
    public final List novels;
    public final int pageNumber;
    public final boolean loading;
    public final boolean endReached;
    public final String sourceUrl;

    public SearchResult(String key, List novels, int pageNumber, boolean loading, boolean endReached, String sourceUrl) {
        this.key = key;
        // The list is wrapped in an unmodifiable view, not copied, so a caller must not change the
        // list it passes in; a null list throws.
        this.novels = Collections.unmodifiableList(novels);
        this.pageNumber = pageNumber;
        this.loading = loading;
        this.endReached = endReached;
        this.sourceUrl = sourceUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof SearchResult) {
            SearchResult other = (SearchResult) obj;
            // Novels are compared with List.equals, so two results match only if they hold equal
            // items in the same order.
            return pageNumber == other.pageNumber
                    && loading == other.loading
                    && endReached == other.endReached
                    && Objects.equals(key, other.key)
                    && novels.equals(other.novels)
                    && Objects.equals(sourceUrl, other.sourceUrl);
        }
        return false;
    }

    public final int hashCode() {
        return Objects.hash(key, novels, pageNumber, loading, endReached, sourceUrl);
    }
}
