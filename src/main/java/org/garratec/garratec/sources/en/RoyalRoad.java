/*
 * A SiteScraper source named RoyalRoad, with id 20, language en.
 */
package org.garratec.garratec.sources.en;

import app.source.SiteScraper;

public final class RoyalRoad extends SiteScraper {
    public RoyalRoad() {
        super(20, "RoyalRoad", "royalroad.example", "en", false);
    }
}
