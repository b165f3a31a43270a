/*
 * Keeps one shared SourceSettings, read from the preferences the first time it is asked for.
 */
package prefs;

import org.garratec.garratec.App;

/** The source last opened (sourceId, -1 for none), kept in the preferences by save(). */
public final class SourceSettings {
    private static final String KEY = "shared_pref_current_source";

    public static SourceSettings instance;

    public int sourceId;

    /**
     * synchronized, so two threads cannot both build and load an instance. Later changes to
     * sourceId stay in memory until save.
     */
    public static synchronized SourceSettings getInstance() {
        if (instance == null) {
            instance = new SourceSettings();
            instance.sourceId = Prefs.prefs(App.context).getInt(KEY, -1);
        }
        return instance;
    }

    public void save() {
        Prefs.editor(App.context).putInt(KEY, sourceId).apply();
    }
}
