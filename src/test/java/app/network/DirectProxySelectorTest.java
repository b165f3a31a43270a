/*
 * Checks that DirectProxySelector maps any URI to NO_PROXY alone and rejects a null URI with
 * IllegalArgumentException.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.net.Proxy;
import java.net.URI;
import java.util.List;

import org.junit.Test;

public class DirectProxySelectorTest {
    @Test
    public void everyRequestGoesDirect() {
        assertEquals(List.of(Proxy.NO_PROXY), DirectProxySelector.INSTANCE.select(URI.create("https://novels.example/")));
        assertThrows(IllegalArgumentException.class, () -> DirectProxySelector.INSTANCE.select(null));
    }
}
