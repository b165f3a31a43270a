// Stand-in for OkHttp's CookieJar: saves the cookies of a reply, loads those for a request.
package web;

import java.util.List;

public interface CookieStorage {
    void setCookies(WebUrl url, List<WebCookie> cookies);

    List<WebCookie> getCookies(WebUrl url);
}
