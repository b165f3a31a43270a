/*
 * A SiteScraper source named LightNovelPub, with id 4, language en.
 */
package org.garratec.garratec.sources.en;

import app.source.SiteScraper;

public final class LightNovelPub extends SiteScraper {
    public LightNovelPub() {
        super(4, "LightNovelPub", "lightnovelpub.example", "en", false);
    }
}
