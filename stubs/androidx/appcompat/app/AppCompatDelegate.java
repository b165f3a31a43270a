// Stand-in for androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode: the app-wide night
// mode (1 light, 2 dark, anything else the system's); a change recreates the open activities,
// which apply the mode to their configuration as they start.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class AppCompatDelegate {
    public static final Set<Activity> ACTIVE = Collections.newSetFromMap(new WeakHashMap<>());
    private static int mode = -1;

    public static void setDefaultNightMode(int newMode) {
        if (newMode == mode) return;
        mode = newMode;
        // This always recreates; the library updates an activity in place when that activity
        // handles uiMode changes itself.
        for (Activity activity : new ArrayList<>(ACTIVE)) activity.recreate();
    }

    /** The configuration an activity shows under the current mode, or null to keep the system's. */
    public static Configuration override() {
        if (mode != 1 && mode != 2) return null;
        Configuration configuration = new Configuration();
        configuration.uiMode = mode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
        return configuration;
    }
}
