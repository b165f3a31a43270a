/*
 * Sends plain GET requests over HttpURLConnection and shares the web views' cookie store. route
 * rewrites the address when the server property is set, and open connects, trades cookies and
 * rejects any reply outside 2xx. get and downloadToFile then read the body into a string or a
 * file. A 403 or 503 also leaves its message in utils.ErrorCodes, so the screens can offer a
 * browser visit.
 */
package app.net;

import android.webkit.CookieManager;

import app.compat.CompatDelegate;
import app.network.DirectProxySelector;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.CookieJar;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

public final class AppUtils {
    /**
     * The setting that points every outgoing request at another server (the stand-in web server
     * in stubs/): with the system property set to, say, http://127.0.0.1:8080, a request for
     * https://host/path?q goes to http://127.0.0.1:8080/host/path?q.
     */
    public static final String SERVER_PROPERTY = "garratec.server";

    private AppUtils() {
    }

    public static String route(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        // An address that already starts with the server is returned as it is, so routing twice
        // adds no second prefix, and an address with no scheme is never rewritten.
        if (server == null || server.isEmpty() || url.startsWith(server)) return url;
        int scheme = url.indexOf("://");
        // The scheme is dropped, so the http and https addresses for one host and path reach the
        // same routed address.
        return scheme < 0 ? url : server + "/" + url.substring(scheme + 3);
    }

    /**
     * Opens a GET request with the given headers; a reply other than 2xx throws. Cookies are kept
     * in the web views' cookie store under the address asked for, so what a site sets (also in a
     * web view) goes with the next requests to it.
     */
    public static HttpURLConnection open(String url, Map<String, String> headers) throws IOException {
        URL address = new URL(route(url));
        // Uses the first proxy that DirectProxySelector gives for the routed address.
        HttpURLConnection connection = (HttpURLConnection) address.openConnection(
                DirectProxySelector.INSTANCE.select(URI.create(address.toString())).get(0));
        // Allows 15 s to connect and 30 s between reads.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        CookieJar cookies = new CompatDelegate(0, CookieManager.getInstance());
        // Cookies go by the address asked for, not the routed one; HttpUrl.get throws
        // IllegalArgumentException when that is not a valid http or https address.
        HttpUrl site = HttpUrl.get(url);
        StringBuilder sent = new StringBuilder();
        for (Cookie cookie : cookies.loadForRequest(site)) {
            sent.append(sent.length() == 0 ? "" : "; ").append(cookie.name()).append('=').append(cookie.value());
        }
        if (sent.length() > 0) connection.setRequestProperty("Cookie", sent.toString());
        // getResponseCode sends the request, so the headers and the Cookie line must be set before
        // it.
        int code = connection.getResponseCode();
        List<Cookie> received = new ArrayList<>();
        // The status line comes under a null key, which equalsIgnoreCase treats as no match.
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            // Header names are case-insensitive.
            if (!"Set-Cookie".equalsIgnoreCase(header.getKey())) continue;
            for (String line : header.getValue()) {
                Cookie cookie = Cookie.parse(site, line);
                // A Set-Cookie line that Cookie.parse cannot read gives null and is skipped.
                if (cookie != null) received.add(cookie);
            }
        }
        // Cookies are saved before the status check, so those from a failed reply still go with
        // the next request.
        cookies.saveFromResponse(site, received);
        if (code < 200 || code >= 300) {
            connection.disconnect();
            String message = "HTTP " + code + " for " + url;
            // A site answers 403 or 503 with a check that a visit in a browser clears: the Error
            // screen and Browse offer that visit for this message (utils.ErrorCodes).
            if (code == 403 || code == 503) utils.ErrorCodes.codes.put(message, url);
            throw new IOException(message);
        }
        return connection;
    }

    public static String get(String url, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = open(url, headers);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            // The body is decoded as UTF-8, whatever charset the reply names.
            return out.toString(StandardCharsets.UTF_8.name());
        } finally {
            connection.disconnect();
        }
    }

    public static void downloadToFile(String url, Map<String, String> headers, File file) throws IOException {
        HttpURLConnection connection = open(url, headers);
        // The file is overwritten, and the connection is closed whether the copy ends or fails.
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        } finally {
            connection.disconnect();
        }
    }
}
