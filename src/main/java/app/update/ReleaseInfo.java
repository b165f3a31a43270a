/*
 * Immutable result of the update check, passed from the checking thread to the settings screen;
 * all three fields are fixed at construction.
 */
package app.update;

/**
 * What the update check found: the newest release's tag and page when it is newer than this build,
 * otherwise this build's version with no url.
 */
public final class ReleaseInfo {
    public final String version;
    public final String url;
    public final boolean updateAvailable;

    public ReleaseInfo(String version, String url, boolean updateAvailable) {
        this.version = version;
        this.url = url;
        this.updateAvailable = updateAvailable;
    }
}
