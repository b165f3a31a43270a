/*
 * Saves the slider's speed on every change and writes its text form to a label of the settings
 * screen.
 */
package app.settings;

import android.widget.TextView;

import com.google.android.material.slider.Slider;

import prefs.Prefs;

import org.garratec.garratec.ui.settings.Settings;

/** Kind 1 (the only one): the settings' scroll-speed slider saves the speed and shows it. */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final int kind;
    public final Object target;

    public SliderChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        Settings settings = (Settings) target;
        // Rounding turns the slider's float into the stored whole speed, e.g. 4.4 becomes 4.
        // fromUser is not checked, so a change made in code is saved as well.
        int speed = Math.round(value);
        Prefs.setScrollSpeed(speed);
        ((TextView) settings.binding.emojiText.e).setText(Prefs.formatScrollSpeed(settings.requireContext(), speed));
    }
}
