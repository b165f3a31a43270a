// Stand-in for androidx.work's NetworkRequestCompat: a work's network request, or null.
package androidx.work.impl.utils;

import android.net.NetworkRequest;

public final class NetworkRequestCompat {
    public final NetworkRequest request;

    public NetworkRequestCompat(NetworkRequest request) {
        this.request = request;
    }
}
