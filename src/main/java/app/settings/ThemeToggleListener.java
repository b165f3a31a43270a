/*
 * Reacts to the theme toggle group. Of the two events that a switch of buttons fires, only the
 * checked one is handled, and its id is mapped to a night mode, shown as an icon and saved.
 */
package app.settings;

import com.google.android.material.button.MaterialButtonToggleGroup;

import org.garratec.garratec.R;
import org.garratec.garratec.ui.settings.Settings;

/**
 * Saves and applies the theme of the button checked: 1 light, 2 dark, -1 auto (the night modes
 * of AppCompatDelegate), and shows its icon on the theme row.
 */
public final class ThemeToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final Settings settings;

    public ThemeToggleListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (!isChecked) return;
        // Any id other than light or dark maps to -1, so the auto button and any other button fall
        // back to auto.
        int mode = checkedId == R.id.theme_light ? 1 : checkedId == R.id.theme_dark ? 2 : -1;
        // The icon first: applying a new mode recreates the screen.
        settings.binding.brightnessOption.setIcon(mode == 1 ? R.drawable.ic_theme_mode_light
                : mode == 2 ? R.drawable.ic_theme_mode_night : R.drawable.ic_theme_mode_auto);
        settings.saveThemeMode(mode);
    }
}
