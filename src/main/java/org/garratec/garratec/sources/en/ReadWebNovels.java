/*
 * A SiteScraper source named ReadWebNovels, with id 11, language en.
 */
package org.garratec.garratec.sources.en;

import app.source.SiteScraper;

public final class ReadWebNovels extends SiteScraper {
    public ReadWebNovels() {
        super(11, "ReadWebNovels", "readwebnovels.example", "en", false);
    }
}
