/*
 * A SiteScraper source named Neovel, with id 14, language en.
 */
package org.garratec.garratec.sources.en;

import app.source.SiteScraper;

public final class Neovel extends SiteScraper {
    public Neovel() {
        super(14, "Neovel", "neovel.example", "en", false);
    }
}
