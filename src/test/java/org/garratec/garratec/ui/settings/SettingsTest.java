/*
 * Exercises the Settings tab of a freshly launched launcher: each test clicks an option, idles the
 * main looper so the click's work runs, and checks the saved preference, the option's state and
 * any started activity or scheduled work. Theme changes recreate the launcher and change a
 * process-wide night mode, so that test removes activities left from earlier tests first and
 * resets the mode afterwards. The update card depends on a reply from the server address property,
 * which one test changes and then restores.
 */
package org.garratec.garratec.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import java.util.List;

import app.net.AppUtils;
import androidx.appcompat.app.AppCompatDelegate;
import prefs.Prefs;

import org.garratec.garratec.App;
import org.garratec.garratec.MainActivity;
import org.garratec.garratec.R;
import org.garratec.garratec.Screens;
import org.garratec.garratec.ui.downloads.DownloadsActivity;
import org.garratec.garratec.ui.views.SettingOptionView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.ServedTest;
import standin.StandIn;

/** The settings jobs through the launcher's Settings tab, with the stand-in web server running. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ServedTest {

    /**
     * Each call empties the database and starts a new launcher already on Settings.
     */
    private static MainActivity settings() throws Exception {
        Screens.freshDatabase();
        MainActivity activity = Screens.launch();
        Screens.tab(activity, R.id.settings_fragment);
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int themeIcon(Activity activity) {
        // The theme option's icon is its first child; the resource id its drawable came from tells
        // which theme icon is shown.
        ImageView icon = (ImageView) ((SettingOptionView) activity.findViewById(R.id.theme_mode_option)).getChildAt(0);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** The ids of unfinished work tagged NewChapterWorker, by the app's query. */
    private static List<?> scheduledChecks() {
        // Opens the work database by its file name and passes a connection on it to the query
        // object; the 16 is passed through unchanged.
        SQLiteDatabase work = App.context.openOrCreateDatabase("androidx.work.workdb", 0, null);
        return (List<?>) new app.db.queries.QueryDispatcher(16).invoke(new androidx.sqlite.SQLiteConnection(work));
    }

    @Test
    public void themeButtonSavesAppliesAndShowsAgainOnReturn() throws Exception {
        MainActivity activity = settings();
        // Activities of earlier tests, never destroyed, are not this app's to recreate.
        AppCompatDelegate.ACTIVE.removeIf(open -> open.getApplication() != App.context);
        // On a fresh install the Auto theme button is the active one.
        assertTrue(activity.findViewById(R.id.theme_auto).isActivated());
        try {
            click(activity, R.id.theme_dark);
            // Choosing dark stores code 2 in shared_pref_theme_mode.
            assertEquals(2, Prefs.prefs(App.context).getInt("shared_pref_theme_mode", 0));
            // Applying it recreated the launcher in night mode.
            MainActivity shown = (MainActivity) AppCompatDelegate.ACTIVE.stream()
                    .filter(open -> !open.isDestroyed()).findFirst().get();
            // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits from the other flags
            // in that field.
            assertEquals(Configuration.UI_MODE_NIGHT_YES,
                    shown.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
            // The recreated launcher is still on Settings.
            assertTrue(shown.findViewById(R.id.theme_dark).isActivated());
            // Leaving Settings and coming back rebuilds the screen from the stored code, which
            // must still select dark and its night icon.
            Screens.tab(shown, R.id.library_fragment);
            Screens.tab(shown, R.id.settings_fragment);
            assertTrue(shown.findViewById(R.id.theme_dark).isActivated());
            assertEquals(R.drawable.ic_theme_mode_night, themeIcon(shown));
        } finally {
            // The mode is process-wide: later tests start from the system's.
            AppCompatDelegate.setDefaultNightMode(-1);
        }
    }

    @Test
    public void themeCodesOneLightTwoDarkAnyOtherAuto() throws Exception {
        // Code 1 selects Light.
        Prefs.editor(App.context).putInt("shared_pref_theme_mode", 1).commit();
        MainActivity activity = settings();
        assertTrue(activity.findViewById(R.id.theme_light).isActivated());
        assertEquals(R.drawable.ic_theme_mode_light, themeIcon(activity));
        // Code 5 is neither 1 nor 2, so Auto is selected.
        Prefs.editor(App.context).putInt("shared_pref_theme_mode", 5).commit();
        activity = settings();
        assertTrue(activity.findViewById(R.id.theme_auto).isActivated());
        assertEquals(R.drawable.ic_theme_mode_auto, themeIcon(activity));
    }

    @Test
    public void chapterNotificationsAskPermissionScheduleTheCheckAndTurnOff() throws Exception {
        MainActivity activity = settings();
        SettingOptionView option = activity.findViewById(R.id.chapter_updates_option);
        click(activity, R.id.chapter_updates_option);
        // The first click only asks for POST_NOTIFICATIONS; the preference stays off until the
        // request is answered.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        assertFalse(Prefs.isChapterNotificationsEnabled());
        // Robolectric shows no permission dialog, so the permission is granted and the result
        // handed to the activity by hand.
        shadowOf((App) App.context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Prefs.isChapterNotificationsEnabled());
        assertTrue(option.isChecked());
        // Turning the option on schedules exactly one chapter check.
        assertEquals(1, scheduledChecks().size());
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("New chapter notifications enabled"));

        // A second click turns notifications off and removes the scheduled check.
        click(activity, R.id.chapter_updates_option);
        assertFalse(Prefs.isChapterNotificationsEnabled());
        assertFalse(option.isChecked());
        assertTrue(scheduledChecks().isEmpty());
    }

    @Test
    public void volumeScrollTogglesTheSpeedRowAndTheSliderSavesItsSpeed() throws Exception {
        MainActivity activity = settings();
        View row = activity.findViewById(R.id.scroll_speed_setting);
        TextView label = activity.findViewById(R.id.scroll_speed_value);
        Slider slider = activity.findViewById(R.id.scroll_speed_slider);
        // The speed row stays hidden while volume scrolling is off.
        assertEquals(View.GONE, row.getVisibility());
        click(activity, R.id.volume_scroll_option);
        assertTrue(Prefs.isVolumeScrollEnabled());
        assertTrue(((SettingOptionView) activity.findViewById(R.id.volume_scroll_option)).isChecked());
        assertEquals(View.VISIBLE, row.getVisibility());
        // The slider's bounds: 10 to 100 in steps of 10, the default 50 on it.
        assertEquals("50% of the screen", label.getText().toString());
        assertEquals(10f, slider.valueFrom, 0);
        assertEquals(100f, slider.valueTo, 0);
        // Setting the value stores the speed at once and updates the label.
        slider.setValue(100);
        assertEquals(100, Prefs.getScrollSpeed());
        assertEquals("100% of the screen", label.getText().toString());
        slider.setValue(10);
        assertEquals(10, Prefs.getScrollSpeed());
        assertEquals("10% of the screen", label.getText().toString());
        // Turning volume scrolling off hides the speed row again.
        click(activity, R.id.volume_scroll_option);
        assertFalse(Prefs.isVolumeScrollEnabled());
        assertEquals(View.GONE, row.getVisibility());
    }

    @Test
    public void downloadsLinksAndVersion() throws Exception {
        MainActivity activity = settings();
        assertEquals("v0.0.20", ((TextView) activity.findViewById(R.id.app_version)).getText().toString());
        click(activity, R.id.downloads_option);
        // The downloads option starts DownloadsActivity rather than changing the screen inside the
        // launcher.
        assertEquals(DownloadsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        int[] links = {R.id.project_link, R.id.music_player_link, R.id.discord_link, R.id.ranobem_link};
        // Each link must start an ACTION_VIEW intent whose address uses https.
        for (int link : links) {
            click(activity, link);
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertTrue(view.getDataString().startsWith("https://"));
        }
    }

    @Test
    public void newerReleaseShowsTheUpdateCardWhoseButtonOpensItsPage() throws Exception {
        MainActivity activity = settings();
        LinearLayout card = activity.findViewById(R.id.update_card);
        // The update check runs in the background, so the card is awaited; it shows when the
        // server reports a release newer than the app.
        StandIn.await(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("v0.1.0", ((TextView) activity.findViewById(R.id.version_string)).getText().toString());
        // The button opens the page of the reported release.
        click(activity, R.id.get_update);
        assertEquals("https://github.com/sample-org/sample-reader/releases/tag/v0.1.0",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void failedUpdateCheckKeepsTheCardHidden() throws Exception {
        // The current address is kept so the finally block can restore it for the other tests of
        // this class.
        String server = System.getProperty(AppUtils.SERVER_PROPERTY);
        System.setProperty(AppUtils.SERVER_PROPERTY, "http://127.0.0.1:1");
        try {
            MainActivity activity = settings();
            // Waiting for something not to happen cannot use await, so real time passes in 20
            // steps of 25 ms, about half a second, with posted work run after each, before the
            // card is checked.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(View.GONE, activity.findViewById(R.id.update_card).getVisibility());
        } finally {
            System.setProperty(AppUtils.SERVER_PROPERTY, server);
        }
    }
}
