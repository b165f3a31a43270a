package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;

import com.bumptech.glide.e_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import web.WebCookie;
import web.WebUrl;

@RunWith(RobolectricTestRunner.class)
public class CompatDelegateTest {
    // The cookie methods do not read the kind.
    private final CompatDelegate jar = new CompatDelegate(0, CookieManager.getInstance());

    @Test
    public void cookiesSetForAUrlComeBackForItsHostOnly() {
        WebUrl page = new WebUrl("https://novels.example/book/1");
        jar.setCookies(page, List.of(e_2.o(page, "sid=42; Path=/"), e_2.o(page, "lang=en")));

        List<String> back = new ArrayList<>();
        for (WebCookie cookie : jar.getCookies(new WebUrl("https://novels.example/search"))) {
            back.add(cookie.name + "=" + cookie.value + " @" + cookie.domain);
        }
        assertEquals(List.of("sid=42 @novels.example", "lang=en @novels.example"), back);
        assertTrue(jar.getCookies(new WebUrl("https://other.example/")).isEmpty());
    }

    @Test
    public void getCookieValueFindsTheExactName() {
        CookieManager.getInstance().setCookie("https://novels.example/", "session_id=long");
        CookieManager.getInstance().setCookie("https://novels.example/", "session=short");

        assertEquals("short", CompatDelegate.getCookieValue("https://novels.example/", "session"));
        assertNull(CompatDelegate.getCookieValue("https://novels.example/", "sess"));
        assertNull(CompatDelegate.getCookieValue("https://other.example/", "session"));
    }
}
