// Stand-in for OkHttp's HttpUrl: the address as text and its host.
package okhttp3;

import android.net.Uri;

public final class HttpUrl {
    public final String url;
    public final String host;

    public HttpUrl(String url) {
        this.url = url;
        this.host = Uri.parse(url).getHost();
    }
}
