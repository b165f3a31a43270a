// Stand-in for androidx.work's NetworkRequestCompat under its shrunk name: a work's network request, or null.
package s2;

import android.net.NetworkRequest;

public final class f_2 {
    public final NetworkRequest request;

    public f_2(NetworkRequest request) {
        this.request = request;
    }
}
