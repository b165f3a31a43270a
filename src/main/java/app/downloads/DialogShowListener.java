/*
 * Holds the controller, dialog, binding and item captured when the export dialog is built. Once
 * the dialog is shown, it attaches an ExportStartListener carrying those same four references to
 * the dialog's positive button.
 */
package app.downloads;

import android.content.DialogInterface;

import bindings.DialogEpubExportBinding;

import androidx.appcompat.app.AlertDialog;

import model.LibraryItem;

/** Wires the "Start" button lazily so invalid input keeps the dialog open. */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final ExportDialogController owner;
    public final AlertDialog dialog;
    public final DialogEpubExportBinding binding;
    public final LibraryItem item;

    public DialogShowListener(ExportDialogController owner, AlertDialog dialog,
            DialogEpubExportBinding binding, LibraryItem item) {
        this.owner = owner;
        this.dialog = dialog;
        this.binding = binding;
        this.item = item;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Set from onShow because the builder registered the positive button with a null listener;
        // closing the dialog is then left to ExportStartListener.
        dialog.alert.positiveButton.setOnClickListener(
                new ExportStartListener(owner, dialog, binding, item));
    }
}
