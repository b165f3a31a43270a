/*
 * Immutable description of a source, filled positionally by its constructor.
 */
package domain;

/**
 * What a source says of itself. id equals the source's key in SourceRegistry; searchable is boxed,
 * and Search treats null as not searchable.
 */
public final class SourceInfo {
    public final int id;
    public final String name;
    public final Boolean searchable;
    /** Search offers only enabled sources. */
    public final boolean enabled;
    /** Explore lists only active sources. */
    public final boolean active;
    /** Shows the "new" badge until the source is first opened. */
    public final boolean isNew;
    /**
     * For SiteScraper sources this is the bare host, without the scheme.
     */
    public final String siteName;
    public final boolean siteLinkEnabled;
    /**
     * SiteScraper uses the same language to tag exported books.
     */
    public final String language;

    /**
     * The arguments are positional and many are booleans; SiteScraper passes TRUE, true, true,
     * isNew, host, true and language. Swapping two booleans still compiles.
     */
    public SourceInfo(int id, String name, Boolean searchable, boolean enabled, boolean active,
                      boolean isNew, String siteName, boolean siteLinkEnabled, String language) {
        this.id = id;
        this.name = name;
        this.searchable = searchable;
        this.enabled = enabled;
        this.active = active;
        this.isNew = isNew;
        this.siteName = siteName;
        this.siteLinkEnabled = siteLinkEnabled;
        this.language = language;
    }
}
