/*
 * A SiteScraper source named AllNovel, with id 7, language en.
 */
package org.garratec.garratec.sources.en;

import app.source.SiteScraper;

public final class AllNovel extends SiteScraper {
    public AllNovel() {
        super(7, "AllNovel", "allnovel.example", "en", false);
    }
}
