/*
 * A SiteScraper source named AzyNovel, with id 8, language en.
 */
package org.garratec.garratec.sources.en;

import app.source.SiteScraper;

public final class AzyNovel extends SiteScraper {
    public AzyNovel() {
        super(8, "AzyNovel", "azynovel.example", "en", false);
    }
}
