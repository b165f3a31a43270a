package standin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.net.AppUtils;

/** Test helper: the stand-in web server on a free port, and waiting for background replies. */
public final class StandIn {
    /** Starts the server and points the app's requests at it; stop it when the class is done. */
    public static HttpServer serve() throws IOException {
        // Port 0 lets the system pick a free port, which the next line reads back.
        HttpServer server = StandInServer.start(0);
        System.setProperty(AppUtils.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /** Runs the main looper until done holds; fails after ten seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Idling once first runs queued callbacks even when done already holds.
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            assertTrue("no reply in time", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
