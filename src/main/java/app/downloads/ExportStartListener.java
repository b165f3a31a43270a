package app.downloads;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import bindings.DialogEpubExportBinding;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import model.LibraryItem;

import org.garratec.garratec.R;

/**
 * Validates the range when it is the active scope, then asks for the missing
 * permissions or hands off to {@link ExportDialogController#startExport()}.
 */
public final class ExportStartListener implements View.OnClickListener {
    public final ExportDialogController owner;
    public final DialogEpubExportBinding binding;
    public final AlertDialog dialog;
    public final LibraryItem item;

    public ExportStartListener(ExportDialogController owner, AlertDialog dialog,
            DialogEpubExportBinding binding, LibraryItem item) {
        this.owner = owner;
        this.binding = binding;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = owner.fragment;
        // NaN marks an unbounded end. Both stay NaN for any scope other than scope_range.
        float from = Float.NaN, to = Float.NaN;

        if (binding.scope.getCheckedRadioButtonId() == R.id.scope_range) {
            from = ExportDialogController.parseFloat(binding.from.getText());
            to = ExportDialogController.parseFloat(binding.to.getText());

            // An empty or unparseable field is NaN and passes as open-ended. Only two numbers with
            // from above to are rejected, as in 12 to 5; equal values pass.
            if (!Float.isNaN(from) && !Float.isNaN(to) && from > to) {
                binding.toLayout.setError(fragment.getString(R.string.export_invalid_range));
                return; // keep the dialog open so the user can correct it
            }
        }

        dialog.dismiss();

        // These are stored before any permission prompt because the permission callback calls
        // startExport, which reads them.
        owner.pendingItem = item;
        owner.rangeStart = from;
        owner.rangeEnd = to;

        // Request the notification (13+) and external storage (API < 29) permissions
        // we still need; the whole set is asked for in a single system prompt.
        ArrayList<String> missing = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            missing.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // Walking backwards means removing an entry never shifts the entries still to be checked.
        for (int i = missing.size() - 1; i >= 0; i--) {
            String p = missing.get(i);
            if (androidx.room.util.ConnectionUtilAndContextCompat.checkSelfPermission(fragment.requireContext(), p) ==
                    PackageManager.PERMISSION_GRANTED) {
                missing.remove(i);
            }
        }

        if (missing.isEmpty()) {
            owner.startExport();
        } else {
            // The callback registered in the controller ignores the result, so the export is
            // queued even if a permission is denied.
            owner.permissionLauncher.launch(missing.toArray(new String[0]));
        }
    }
}
