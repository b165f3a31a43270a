// Stand-in for OkHttp's Cookie: name, value and the domain and path it is kept under.
package web;

public final class WebCookie {
    public final String name;
    public final String value;
    public final String domain;
    public final String path;

    public WebCookie(String name, String value, String domain, String path) {
        this.name = name;
        this.value = value;
        this.domain = domain;
        this.path = path;
    }

    /** The Set-Cookie form, e.g. "sid=42; domain=example.com; path=/". */
    @Override
    public String toString() {
        return name + "=" + value + "; domain=" + domain + "; path=" + path;
    }
}
