/*
 * A SiteScraper source named LightNovelWorld, with id 15, language en.
 */
package org.garratec.garratec.sources.en;

import app.source.SiteScraper;

public final class LightNovelWorld extends SiteScraper {
    public LightNovelWorld() {
        super(15, "LightNovelWorld", "lightnovelworld.example", "en", false);
    }
}
