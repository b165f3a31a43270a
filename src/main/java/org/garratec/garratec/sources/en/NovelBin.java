/*
 * A SiteScraper source named NovelBin, with id 18, language en.
 */
package org.garratec.garratec.sources.en;

import app.source.SiteScraper;

public final class NovelBin extends SiteScraper {
    public NovelBin() {
        super(18, "NovelBin", "novelbin.example", "en", false);
    }
}
