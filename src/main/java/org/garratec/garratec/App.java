/*
 * The Application object stores itself in a static field at creation, sets the saved night mode
 * and starts WorkManager before any screen opens.
 */
package org.garratec.garratec;

import android.app.Application;
import android.content.Context;

/** The application; it keeps its context for code that has none at hand (the database, the preferences). */
public class App extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before anything else, since GarratecDatabase.getInstance reads this field.
        context = this;
        // The saved theme (1 light, 2 dark, else the system's), applied before any screen opens.
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(prefs.Prefs.prefs(this).getInt("shared_pref_theme_mode", -1));
        // Work scheduled by an earlier process (the new-chapter check) starts again with this one.
        androidx.work.WorkManager.getInstance(this);
    }
}
