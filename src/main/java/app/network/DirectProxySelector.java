/*
 * Proxy selector that sends every connection directly. select returns a one-element list holding
 * Proxy.NO_PROXY for any non-null URI, and failed connections are ignored.
 */
package app.network;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class DirectProxySelector extends ProxySelector {
    public static final DirectProxySelector INSTANCE = new DirectProxySelector();

    @Override public List<Proxy> select(URI uri) {
        // A null URI is rejected rather than answered.
        if (uri == null) throw new IllegalArgumentException("uri must not be null");
        return CollectionsKt.listOf(Proxy.NO_PROXY);
    }

    @Override public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
    }
}
