package app.net;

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
import java.util.Map;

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
        if (server == null || server.isEmpty() || url.startsWith(server)) return url;
        int scheme = url.indexOf("://");
        return scheme < 0 ? url : server + "/" + url.substring(scheme + 3);
    }

    /** Opens a GET request with the given headers; a reply other than 2xx throws. */
    public static HttpURLConnection open(String url, Map<String, String> headers) throws IOException {
        URL address = new URL(route(url));
        HttpURLConnection connection = (HttpURLConnection) address.openConnection(
                DirectProxySelector.INSTANCE.select(URI.create(address.toString())).get(0));
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) {
            connection.disconnect();
            throw new IOException("HTTP " + code + " for " + url);
        }
        return connection;
    }

    public static String get(String url, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = open(url, headers);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        } finally {
            connection.disconnect();
        }
    }

    public static void downloadToFile(String url, Map<String, String> headers, File file) throws IOException {
        HttpURLConnection connection = open(url, headers);
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        } finally {
            connection.disconnect();
        }
    }
}
