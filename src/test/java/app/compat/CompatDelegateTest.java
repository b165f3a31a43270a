/*
 * Exercises CompatDelegate's cookies under Robolectric with the platform CookieManager: cookies
 * saved from a response come back in the order they were saved and for their host only, and
 * getCookieValue matches a cookie name exactly, never by prefix.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;


import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class CompatDelegateTest {
    // The cookie methods do not read the kind.
    private final CompatDelegate jar = new CompatDelegate(0, CookieManager.getInstance());

    @Test
    public void cookiesSetForAUrlComeBackForItsHostOnly() {
        HttpUrl page = HttpUrl.get("https://novels.example/book/1");
        // The second cookie sets no Path, yet it is still returned for /search below.
        jar.saveFromResponse(page, List.of(Cookie.parse(page, "sid=42; Path=/"), Cookie.parse(page, "lang=en")));

        List<String> back = new ArrayList<>();
        for (Cookie cookie : jar.loadForRequest(HttpUrl.get("https://novels.example/search"))) {
            back.add(cookie.name() + "=" + cookie.value() + " @" + cookie.domain());
        }
        // The recorded domain is the page's host, novels.example.
        assertEquals(List.of("sid=42 @novels.example", "lang=en @novels.example"), back);
        assertTrue(jar.loadForRequest(HttpUrl.get("https://other.example/")).isEmpty());
    }

    @Test
    public void getCookieValueFindsTheExactName() {
        // session_id starts with both session and sess, so a match by prefix would return its
        // value for either lookup.
        CookieManager.getInstance().setCookie("https://novels.example/", "session_id=long");
        CookieManager.getInstance().setCookie("https://novels.example/", "session=short");

        assertEquals("short", CompatDelegate.getCookieValue("https://novels.example/", "session"));
        assertNull(CompatDelegate.getCookieValue("https://novels.example/", "sess"));
        assertNull(CompatDelegate.getCookieValue("https://other.example/", "session"));
    }
}
