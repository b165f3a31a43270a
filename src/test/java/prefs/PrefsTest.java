/*
 * Checks that SourceSettings.save stores the current source id, so that after the static instance
 * is cleared getInstance rebuilds one with the same value.
 */
package prefs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
    @Test
    public void theCurrentSourceOutlivesItsInstance() {
        SourceSettings.getInstance().sourceId = 7;
        SourceSettings.instance.save();
        // Clearing the static instance forces getInstance to build a new one from what save
        // stored.
        SourceSettings.instance = null;
        assertEquals(7, SourceSettings.getInstance().sourceId);
    }
}
