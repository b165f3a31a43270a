/*
 * Checks AppUtils.get against a local server: with SERVER_PROPERTY set, each request is sent there
 * with the target's host as the first path segment, a site's cookies go back only to that site,
 * and a reply that is not 200 throws IOException.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private HttpServer server;

    @After
    public void stop() {
        System.clearProperty(AppUtils.SERVER_PROPERTY);
        if (server != null) server.stop(0);
    }

    @Test
    public void requestsGoToTheSettingsServerAndCarryTheSitesCookies() throws IOException {
        List<String> seen = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("Cookie"));
            // Only successful replies set a cookie; addresses ending in missing get a 404.
            int code = exchange.getRequestURI().getPath().endsWith("missing") ? 404 : 200;
            if (code == 200) exchange.getResponseHeaders().add("Set-Cookie", "sid=42; path=/");
            byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(AppUtils.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());

        // The first request carries no cookie yet; its reply sets sid=42 for novels.example.
        assertEquals("hello", AppUtils.get("https://novels.example/a?page=2", null));
        assertEquals("hello", AppUtils.get("https://novels.example/b", null));
        // A request to another host gets no cookie from novels.example.
        AppUtils.get("https://other.example/c", null);
        // The failing request still carried the site's cookie.
        assertThrows(IOException.class, () -> AppUtils.get("https://novels.example/missing", null));

        assertEquals(List.of("/novels.example/a?page=2 null", "/novels.example/b sid=42",
                "/other.example/c null", "/novels.example/missing sid=42"), seen);
    }
}
