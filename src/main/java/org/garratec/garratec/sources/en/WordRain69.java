/*
 * A SiteScraper source named WordRain69, with id 17, language en.
 */
package org.garratec.garratec.sources.en;

import app.source.SiteScraper;

public final class WordRain69 extends SiteScraper {
    public WordRain69() {
        super(17, "WordRain69", "wordrain69.example", "en", false);
    }
}
