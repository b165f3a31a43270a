package g7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.garratec.garratec.App;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.PrefsStore;
import prefs.SourceSettings;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
    @Test
    public void everyNameOfThePreferencesReadsTheSameSettings() {
        // Explore writes the disabled sources; Search and the source list read them.
        PrefsStore.edit(App.context).putStringSet("shared_pref_disabled_sources", Collections.singleton("4")).apply();
        assertTrue(Prefs.prefs(App.context).getStringSet("shared_pref_disabled_sources", null).contains("4"));
        assertTrue(Prefs.get(App.context).getStringSet("shared_pref_disabled_sources", null).contains("4"));

        assertFalse(Prefs.isChapterNotificationsEnabled());
        Prefs.setChapterNotifications(true);
        assertTrue(Prefs.isChapterNotificationsEnabled());
    }

    @Test
    public void theCurrentSourceOutlivesItsInstance() {
        SourceSettings.getInstance().sourceId = 7;
        SourceSettings.instance.save();
        SourceSettings.instance = null;
        assertEquals(7, SourceSettings.getInstance().sourceId);
    }
}
