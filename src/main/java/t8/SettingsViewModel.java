package t8;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.t0_2;

/** The settings screen's view model: latest holds the update check's ReleaseInfo once it came. */
public final class SettingsViewModel extends t0_2 {
    public a0_2 latest;
}
