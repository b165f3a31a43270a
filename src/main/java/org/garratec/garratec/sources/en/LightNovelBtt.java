/*
 * A SiteScraper source named LightNovelBtt, with id 3, language en.
 */
package org.garratec.garratec.sources.en;

import app.source.SiteScraper;

public final class LightNovelBtt extends SiteScraper {
    public LightNovelBtt() {
        super(3, "LightNovelBtt", "lightnovelbtt.example", "en", false);
    }
}
