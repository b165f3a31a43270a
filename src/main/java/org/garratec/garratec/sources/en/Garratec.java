/*
 * A SiteScraper source named Garratec, with id 6, language en.
 */
package org.garratec.garratec.sources.en;

import app.source.SiteScraper;

public final class Garratec extends SiteScraper {
    public Garratec() {
        super(6, "Garratec", "garratec.example", "en", false);
    }
}
