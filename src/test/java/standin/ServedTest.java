/*
 * Starts one server with StandIn.serve before the first test of each subclass and stops it after
 * the last; subclasses reach it through the protected static field, for instance to read its port
 * or to add and remove contexts.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Base of the tests that run against the stand-in web server: one server for each test class. */
public abstract class ServedTest {
    protected static HttpServer server;

    @BeforeClass
    public static void serve() throws IOException {
        server = StandIn.serve();
    }

    @AfterClass
    public static void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }
}
