/*
 * Routes each settings row's click by the kind given at construction, so one class serves every
 * row. The notification toggle also keeps the scheduled check and the permission request in step
 * with the preference.
 */
package app.settings;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import app.update.ReleaseInfo;

import prefs.Prefs;

import j2.UpdateScheduler;

import org.garratec.garratec.ui.downloads.DownloadsActivity;
import org.garratec.garratec.ui.settings.Settings;

/**
 * The settings rows' clicks by kind: 0, 4, 5 and 6 open the links (ranobem, project, music player,
 * discord), 1 turns new-chapter notifications on or off, 2 opens the downloads, 3 turns volume-key
 * scrolling on or off, 7 (the update card's button) opens the newer release's page.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Settings settings;
    public final int kind;

    public SettingsClickListener(Settings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Settings settings = this.settings;
        switch (kind) {
            case 0 -> settings.openLink("https://github.com/sample-org/ranobem");
            // Turning on needs the notification permission only from API level TIRAMISU; below
            // that, or once the permission is granted, enableChapterNotifications runs at once.
            case 1 -> {
                if (Prefs.isChapterNotificationsEnabled()) {
                    // Off: the scheduled check goes with the preference.
                    Prefs.setChapterNotifications(false);
                    UpdateScheduler.cancel(settings.requireContext());
                    // The switch is unchecked here to match the preference just saved.
                    settings.binding.fontOption.setChecked(false);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && settings.requireContext().checkSelfPermission(
                        Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // SettingsCallback turns them on once the permission is granted.
                    settings.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                } else {
                    settings.enableChapterNotifications();
                }
            }
            // Opens DownloadsActivity as a new screen on top of the settings' activity.
            case 2 -> settings.requireActivity().startActivity(new Intent(settings.requireContext(), DownloadsActivity.class));
            // Kind 3 flips the saved value, then mirrors the new value on the switch and on the
            // dependent view, which is shown only while volume-key scrolling is on.
            case 3 -> {
                boolean enabled = !Prefs.isVolumeScrollEnabled();
                Prefs.setVolumeScroll(enabled);
                settings.binding.lastOption.setChecked(enabled);
                ((View) settings.binding.emojiText.d_2).setVisibility(enabled ? View.VISIBLE : View.GONE);
            }
            case 4 -> settings.openLink("https://github.com/sample-org/sample-reader");
            case 5 -> settings.openLink("https://github.com/sample-org/sample-player");
            case 6 -> settings.openLink("https://discord.gg/sample-reader");
            // Kind 7 and any other kind without a case land here and open the url of the release
            // held in the view model's latest.
            default -> settings.openLink(((ReleaseInfo) settings.viewModel.latest.getValue()).url);
        }
    }
}
