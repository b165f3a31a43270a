// Stand-in for OkHttp's Cookie.parse(HttpUrl, String), merged here under a Glide name.
package com.bumptech.glide;

import web.WebCookie;
import web.WebUrl;

public final class e_2 {
    private e_2() {
    }

    /**
     * Reads "name=value" and the domain and path attributes; other attributes are ignored. No '='
     * or an empty name gives null. The domain defaults to the url's host, the path to "/".
     */
    public static WebCookie o(WebUrl url, String setCookie) {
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
        return new WebCookie(name, parts[0].substring(eq + 1).trim(), domain, path);
    }
}
