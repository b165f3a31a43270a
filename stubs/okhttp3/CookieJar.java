// Stand-in for OkHttp's CookieJar: saves the cookies of a reply, loads those for a request.
package okhttp3;

import java.util.List;

public interface CookieJar {
    void saveFromResponse(HttpUrl url, List<Cookie> cookies);

    List<Cookie> loadForRequest(HttpUrl url);
}
