/*
 * Unit checks for ExportController's stop handling and for CountingOutputStream's byte count. A
 * wait wakes as soon as another thread stops the controller, and once stopped the controller stays
 * stopped; the counter counts only bytes that its wrapped stream accepted.
 */
package app.epub.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;

public class ExportControllerTest {
    @Test
    public void aStopEndsTheWaitAndStaysStopped() throws Exception {
        ExportController controller = new ExportController();
        // With no stop set, the wait simply elapses and throwIfStopped returns quietly.
        controller.waitWithStop(5);
        controller.throwIfStopped();

        // Stops the controller from another thread after 100 ms while the main thread waits.
        new Thread(() -> {
            try { Thread.sleep(100); } catch (InterruptedException ignored) { }
            controller.setState("cancelled", ExportController.RET_STOPPED);
        }).start();
        long start = System.currentTimeMillis();
        assertThrows(ExportStoppedException.class, () -> controller.waitWithStop(10_000));
        assertTrue(System.currentTimeMillis() - start < 5_000);

        // A stopped controller ignores a later state change, so state and message keep the values
        // the stop set.
        controller.setState("resumed", ExportController.RET_RUNNING);
        assertEquals(ExportController.RET_STOPPED, controller.state);
        assertEquals("cancelled", controller.message);
    }

    @Test
    public void countsOnlyBytesWritten() throws IOException {
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        CountingOutputStream out = new CountingOutputStream(sink);
        out.write('a');
        // Only len bytes count: "ell" is 3, and with 'a' that makes 4.
        out.write("hello".getBytes(), 1, 3);
        assertEquals(4, out.count);
        assertEquals("aell", sink.toString());

        CountingOutputStream failing = new CountingOutputStream(new OutputStream() {
            @Override public void write(int b) throws IOException { throw new IOException("full"); }
        });
        assertThrows(IOException.class, () -> failing.write(1));
        // Nothing is counted when the wrapped write throws.
        assertEquals(0, failing.count);
    }
}
