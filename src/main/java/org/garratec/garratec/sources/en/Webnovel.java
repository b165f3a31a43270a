/*
 * A SiteScraper source named Webnovel, with id 22, language en.
 */
package org.garratec.garratec.sources.en;

import app.source.SiteScraper;

public final class Webnovel extends SiteScraper {
    public Webnovel() {
        super(22, "Webnovel", "webnovel.example", "en", false);
    }
}
