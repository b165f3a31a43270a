/*
 * Keeps the update check's result across screen rebuilds.
 */
package app.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The settings screen's view model: latest holds the update check's ReleaseInfo once it came. */
public final class SettingsViewModel extends ViewModel {
    /**
     * Assigned elsewhere; null until then.
     */
    public MutableLiveData latest;
}
