// Stand-in for OkHttp's HttpUrl: the address as text and its host.
package web;

import android.net.Uri;

public final class WebUrl {
    public final String url;
    public final String host;

    public WebUrl(String url) {
        this.url = url;
        this.host = Uri.parse(url).getHost();
    }
}
