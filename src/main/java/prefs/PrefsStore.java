package prefs;

/** The preferences helper (g7.Prefs) under the name Explore uses, with its Kotlin companion object. */
public final class PrefsStore extends g7.Prefs {
    public static final PrefsStoreCompanion companion = new PrefsStoreCompanion();
}
