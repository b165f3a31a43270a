/*
 * Reads and writes three settings in a preferences file that any caller with a Context can reach.
 * The typed getters and setters use the App context. Every setter writes with apply, which updates
 * memory at once and the disk later.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.garratec.garratec.App;
import org.garratec.garratec.R;

/**
 * The app's settings, in its default shared preferences. The scroll speed is the share of the
 * reader's visible height, in percent, that one volume-key press scrolls (10 to 100, step 10).
 */
public class Prefs {
    private static final String CHAPTER_NOTIFICATIONS = "shared_pref_chapter_notifications";
    private static final String VOLUME_SCROLL = "shared_pref_volume_scroll";
    private static final String SCROLL_SPEED = "shared_pref_scroll_speed";

    public static SharedPreferences prefs(Context context) {
        // Package name plus _preferences is the same file PreferenceManager's default preferences
        // use, so both read the same values.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** prefs, under the names other callers use. */
    public static SharedPreferences get(Context context) {
        return prefs(context);
    }

    public static SharedPreferences preferences(Context context) {
        return prefs(context);
    }

    public static SharedPreferences.Editor editor(Context context) {
        return prefs(context).edit();
    }

    public static SharedPreferences.Editor edit(Context context) {
        return editor(context);
    }

    public static boolean isChapterNotificationsEnabled() {
        // Off by default, as is volume scrolling.
        return prefs(App.context).getBoolean(CHAPTER_NOTIFICATIONS, false);
    }

    public static void setChapterNotifications(boolean enabled) {
        editor(App.context).putBoolean(CHAPTER_NOTIFICATIONS, enabled).apply();
    }

    public static boolean isVolumeScrollEnabled() {
        return prefs(App.context).getBoolean(VOLUME_SCROLL, false);
    }

    public static void setVolumeScroll(boolean enabled) {
        editor(App.context).putBoolean(VOLUME_SCROLL, enabled).apply();
    }

    public static int getScrollSpeed() {
        // When never set, one press scrolls 50, half the list's height.
        return prefs(App.context).getInt(SCROLL_SPEED, 50);
    }

    public static void setScrollSpeed(int speed) {
        editor(App.context).putInt(SCROLL_SPEED, speed).apply();
    }

    public static String formatScrollSpeed(Context context, int speed) {
        // scroll_speed_value takes the number as its one format argument.
        return context.getString(R.string.scroll_speed_value, speed);
    }
}
