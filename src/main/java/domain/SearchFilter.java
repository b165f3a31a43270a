/*
 * One map carries either search form, and SiteScraper checks genre first.
 */
package domain;

import java.util.HashMap;

/** A search request: params holds "keyword" (the text) or "genre" (a genre page's url). */
public final class SearchFilter {
    public final HashMap params = new HashMap();
}
