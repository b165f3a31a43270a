/*
 * Bridges the update check's background thread to the settings view model by posting each answer
 * to its latest field.
 */
package app.settings;

import app.update.ReleaseInfo;

import java.util.function.Consumer;

/**
 * Receives the update check's answer on the checking thread (kind 0, the only one) and posts it to
 * the view model's latest, whose observers run on the main thread.
 */
public final class SettingsLoadTask implements Consumer<ReleaseInfo> {
    public final int kind;
    public final SettingsViewModel viewModel;

    public SettingsLoadTask(int kind, SettingsViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(ReleaseInfo latest) {
        // postValue is used because accept runs off the main thread, where setValue would throw.
        viewModel.latest.postValue(latest);
    }
}
