/*
 * Handles the export snackbar's action button, using the action code fixed at construction to pick
 * a destination and starting that activity from the controller's fragment.
 */
package app.downloads;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.garratec.garratec.ui.downloads.DownloadsActivity;

/** Action 0 opens the notification settings, any other action opens the downloads screen. */
public final class NotificationActionListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch; 1 and every other value take the default.
     */
    public final int action;
    public final ExportDialogController owner;

    public NotificationActionListener(ExportDialogController owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Fragment fragment = owner.fragment;
                // The package name identifies this app to the settings screens; requireContext
                // throws if the fragment is detached when the action is tapped.
                String packageName = fragment.requireContext().getPackageName();

                // Notifications disabled: open this app's notification settings, or its
                // app-details settings page before API 26.
                Intent intent;
                // ACTION_APP_NOTIFICATION_SETTINGS and EXTRA_APP_PACKAGE exist from API 26, hence
                // the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
                } else {
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", packageName, null));
                }

                fragment.startActivity(intent);
                return;
            }
            default: {
                Fragment fragment = owner.fragment;
                // Explicit intent to DownloadsActivity within this app.
                fragment.startActivity(
                        new Intent(fragment.requireContext(), DownloadsActivity.class));
                return;
            }
        }
    }
}
