// Stand-in for OkHttp's Cookie: name, value and the domain and path it is kept under; parse reads a
// Set-Cookie header.
package okhttp3;

public final class Cookie {
    public final String name;
    public final String value;
    public final String domain;
    public final String path;

    public Cookie(String name, String value, String domain, String path) {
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

    /**
     * Reads "name=value" and the domain and path attributes; other attributes are ignored. No '='
     * or an empty name gives null. The domain defaults to the url's host, the path to "/".
     */
    public static Cookie parse(HttpUrl url, String setCookie) {
        String[] parts = setCookie.split(";");
        int eq = parts[0].indexOf('=');
        String name = eq < 0 ? "" : parts[0].substring(0, eq).trim();
        if (name.isEmpty()) return null;
        String domain = url.host;
        String path = "/";
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i].trim();
            int at = part.indexOf('=');
            String key = at < 0 ? part : part.substring(0, at).trim();
            String value = at < 0 ? "" : part.substring(at + 1).trim();
            if (key.equalsIgnoreCase("domain") && !value.isEmpty()) domain = value.startsWith(".") ? value.substring(1) : value;
            else if (key.equalsIgnoreCase("path") && value.startsWith("/")) path = value;
        }
        return new Cookie(name, parts[0].substring(eq + 1).trim(), domain, path);
    }
}
