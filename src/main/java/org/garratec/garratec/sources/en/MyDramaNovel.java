/*
 * A SiteScraper source named MyDramaNovel, with id 19, language en.
 */
package org.garratec.garratec.sources.en;

import app.source.SiteScraper;

public final class MyDramaNovel extends SiteScraper {
    public MyDramaNovel() {
        super(19, "MyDramaNovel", "mydramanovel.example", "en", false);
    }
}
