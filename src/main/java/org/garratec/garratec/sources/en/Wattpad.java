/*
 * A SiteScraper source named Wattpad, with id 21, language en.
 */
package org.garratec.garratec.sources.en;

import app.source.SiteScraper;

public final class Wattpad extends SiteScraper {
    public Wattpad() {
        super(21, "Wattpad", "wattpad.example", "en", false);
    }
}
