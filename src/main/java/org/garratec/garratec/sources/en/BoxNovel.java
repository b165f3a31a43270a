/*
 * A SiteScraper source named BoxNovel, with id 12, language en.
 */
package org.garratec.garratec.sources.en;

import app.source.SiteScraper;

public final class BoxNovel extends SiteScraper {
    public BoxNovel() {
        super(12, "BoxNovel", "boxnovel.example", "en", false);
    }
}
