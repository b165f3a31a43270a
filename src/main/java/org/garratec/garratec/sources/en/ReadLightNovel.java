/*
 * A SiteScraper source named ReadLightNovel, with id 1, language en.
 */
package org.garratec.garratec.sources.en;

import app.source.SiteScraper;

public final class ReadLightNovel extends SiteScraper {
    public ReadLightNovel() {
        super(1, "ReadLightNovel", "readlightnovel.example", "en", false);
    }
}
