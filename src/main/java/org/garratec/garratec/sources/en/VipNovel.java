/*
 * A SiteScraper source named VipNovel, with id 2, language en.
 */
package org.garratec.garratec.sources.en;

import app.source.SiteScraper;

public final class VipNovel extends SiteScraper {
    public VipNovel() {
        super(2, "VipNovel", "vipnovel.example", "en", false);
    }
}
