/*
 * A SiteScraper source named GarratecHub, with id 5, language ru.
 */
package org.garratec.garratec.sources.ru;

import app.source.SiteScraper;

public final class GarratecHub extends SiteScraper {
    public GarratecHub() {
        super(5, "GarratecHub", "garratechub.example", "ru", false);
    }
}
