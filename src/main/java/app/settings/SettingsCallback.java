/*
 * One object serves two framework callbacks of the settings screen, and both act on the Settings
 * it was built with.
 */
package app.settings;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.slider.Slider;

import prefs.Prefs;

import org.garratec.garratec.ui.settings.Settings;

/**
 * Two jobs of the settings screen: the answer to the notification permission request (granted
 * turns new-chapter notifications on, denied leaves them off) and the scroll-speed slider's label.
 */
public final class SettingsCallback implements ActivityResultCallback<Boolean>, Slider.LabelFormatter {
    public final Settings settings;

    public SettingsCallback(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // A null result is not TRUE, so it counts as a refusal and nothing changes.
        if (Boolean.TRUE.equals(granted)) settings.enableChapterNotifications();
    }

    @Override
    public String getFormattedValue(float value) {
        // The rounding matches SliderChangeListener, so a slider at 2.6 is labelled with speed 3,
        // the value that gets saved.
        return Prefs.formatScrollSpeed(settings.requireContext(), Math.round(value));
    }
}
