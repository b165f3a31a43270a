/*
 * Adds nothing to Prefs but one companion instance, made when the class loads.
 */
package prefs;

/** The preferences helper (prefs.Prefs) under the name Explore uses, with its Kotlin companion object. */
public final class PrefsStore extends prefs.Prefs {
    public static final PrefsStoreCompanion companion = new PrefsStoreCompanion();
}
