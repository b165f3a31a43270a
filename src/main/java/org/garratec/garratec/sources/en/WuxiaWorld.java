/*
 * A SiteScraper source named WuxiaWorld, with id 13, language en.
 */
package org.garratec.garratec.sources.en;

import app.source.SiteScraper;

public final class WuxiaWorld extends SiteScraper {
    public WuxiaWorld() {
        super(13, "WuxiaWorld", "wuxiaworld.example", "en", false);
    }
}
