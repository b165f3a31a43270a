/*
 * A SiteScraper source named LightNovelHeaven, with id 9, language en.
 */
package org.garratec.garratec.sources.en;

import app.source.SiteScraper;

public final class LightNovelHeaven extends SiteScraper {
    public LightNovelHeaven() {
        super(9, "LightNovelHeaven", "lightnovelheaven.example", "en", false);
    }
}
