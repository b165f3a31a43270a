/*
 * A SiteScraper source named NewNovel, with id 10, language en.
 */
package org.garratec.garratec.sources.en;

import app.source.SiteScraper;

public final class NewNovel extends SiteScraper {
    public NewNovel() {
        super(10, "NewNovel", "newnovel.example", "en", false);
    }
}
