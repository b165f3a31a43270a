/*
 * Checks TaskRunner.fetchLatestRelease against local HTTP servers: AppUtils.SERVER_PROPERTY
 * redirects its request to them, and the reply's tag decides whether an update is reported. A
 * newer tag gives that tag and its release page, an equal or older tag gives this build's version
 * with no address, and a tag without numbers throws.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.net.AppUtils;
import app.update.ReleaseInfo;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence volatile.
     */
    private volatile String accept;

    private void serveAt(HttpServer started) {
        server = started;
        // The port is the one the server chose at start; fetchLatestRelease sends its request
        // there while the property is set.
        System.setProperty(AppUtils.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // Cleared so later tests do not reach a stopped server; every test calls serveAt, so
        // server is set by the time this runs.
        System.clearProperty(AppUtils.SERVER_PROPERTY);
        server.stop(0);
    }

    @Test
    public void newerReleaseIsReportedWithItsPage() throws Exception {
        // The stand-in's release record is v0.1.0; this build is v0.0.20.
        serveAt(StandInServer.start(0));
        ReleaseInfo info = new TaskRunner().fetchLatestRelease();
        assertTrue(info.updateAvailable);
        assertEquals("v0.1.0", info.version);
        assertEquals("https://github.com/sample-org/sample-reader/releases/tag/v0.1.0", info.url);
    }

    /** The stand-in holds one record, so these tags come from a server of the test's own. */
    private void serveTag(String tag) throws Exception {
        // Port 0 lets the system pick a free port.
        HttpServer own = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        own.createContext("/", exchange -> {
            accept = exchange.getRequestHeaders().getFirst("Accept");
            byte[] body = ("{\"tag_name\":\"" + tag + "\",\"html_url\":\"https://releases.example/\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        own.start();
        // The loop serves twice, and @After stops only the last server, so the earlier one is
        // stopped here.
        if (server != null) server.stop(0);
        serveAt(own);
    }

    @Test
    public void sameOrOlderReleaseIsNoUpdate() throws Exception {
        // 0.0.3 is older than 0.0.20: the parts compare as numbers, not as text.
        for (String tag : new String[] {"v0.0.20", "v0.0.3"}) {
            serveTag(tag);
            ReleaseInfo info = new TaskRunner().fetchLatestRelease();
            assertFalse(tag, info.updateAvailable);
            // With no update, version is this build's own, without the leading v.
            assertEquals("0.0.20", info.version);
            assertNull(info.url);
        }
        // Only the last request's header is kept, so this checks the fetch for the second tag.
        assertEquals("application/vnd.github+json", accept);
    }

    @Test
    public void tagWithoutVersionIsRejected() throws Exception {
        serveTag("nightly");
        assertThrows(IllegalArgumentException.class, () -> new TaskRunner().fetchLatestRelease());
    }
}
