// Stand-in for core's ContentInfoCompat: holds the content it was built from.
package viewcompat;

public final class ContentWrapper {
    public final ContentAccess compat;

    public ContentWrapper(ContentAccess compat) {
        this.compat = compat;
    }

    @Override
    public String toString() {
        return compat.toString();
    }
}
