package prefs;

/** PrefsStore's Kotlin companion object; its members are PrefsStore's statics. */
public final class PrefsStoreCompanion {
}
