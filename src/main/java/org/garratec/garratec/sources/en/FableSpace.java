/*
 * A SiteScraper source named FableSpace, id 23, language en, passing true as its last argument.
 */
package org.garratec.garratec.sources.en;

import app.source.SiteScraper;

public final class FableSpace extends SiteScraper {
    /** The newest source: Explore marks it new until it is first opened. */
    public FableSpace() {
        super(23, "FableSpace", "fablespace.example", "en", true);
    }
}
