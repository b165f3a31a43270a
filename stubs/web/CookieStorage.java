package web;

import java.util.List;

// Stand-in for OkHttp's CookieJar: saves the cookies of a reply, loads those for a request.
public interface CookieStorage {
    void setCookies(WebUrl url, List<WebCookie> cookies);

    List<WebCookie> getCookies(WebUrl url);
}
