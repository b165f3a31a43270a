/*
 * A SiteScraper source named FreeWebNovel, with id 16, language en.
 */
package org.garratec.garratec.sources.en;

import app.source.SiteScraper;

public final class FreeWebNovel extends SiteScraper {
    public FreeWebNovel() {
        super(16, "FreeWebNovel", "freewebnovel.example", "en", false);
    }
}
