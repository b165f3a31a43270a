/*
 * Drives the export flow from a Fragment: showExportDialog builds the range dialog, and the start
 * handler wired on show validates it and stores pendingItem, rangeStart and rangeEnd here. It then
 * either calls startExport directly or launches the permission request, whose callback also calls
 * startExport. startExport consumes that shared state: it creates an ExportJob with a random id
 * and the current time, puts it at the head of ExportManager's job list, saves the list and starts
 * the workers, then clears pendingItem and shows a snackbar. The launcher is registered in the
 * constructor, so the controller must be built before the fragment is created.
 */
package app.downloads;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.ActivityResultLauncher;

import app.epub.export.ExportJob;
import app.epub.export.ExportManager;

import bindings.DialogEpubExportBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertParams;

import java.util.UUID;

import model.LibraryItem;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.core.app.NotificationManagerCompat;

import org.garratec.garratec.R;

import com.google.android.material.snackbar.Snackbar;

import androidx.viewbinding.ViewBindings;

/**
 * Shows the export-range dialog, asks for the permissions it needs and queues
 * the export with {@link ExportManager}.
 */
public final class ExportDialogController {

    public final Fragment fragment;

    /** Item awaiting the permission result. */
    public LibraryItem pendingItem;
    /**
     * Written by the start handler just before startExport or the permission prompt; both stay NaN
     * when the range scope is not selected.
     */
    public float rangeStart, rangeEnd; // Float.NaN == unbounded

    /**
     * Registered once per controller; every result, granted or not, leads to startExport, which
     * reads the state stored before launch.
     */
    public final ActivityResultLauncher permissionLauncher;

    public ExportDialogController(Fragment context) {
        this.fragment = context;

        ActivityResultContract contract =
                new ActivityResultContract(1);

        permissionLauncher =
                context.registerForActivityResult(contract,
                        result -> startExport());
    }

    /**
     * Turns a text field into a bound: null, blank or unparsable text gives NaN, spaces are
     * trimmed and a decimal comma is accepted, so " 2,5 " yields 2.5 and "ch3" yields NaN.
     */
    public static float parseFloat(Editable text) {
        if (text == null || text.toString().trim().isEmpty()) {
            return Float.NaN;
        }
        try {
            return Float.parseFloat(text.toString().trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return Float.NaN;
        }
    }

    public final void showExportDialog(LibraryItem item) {
        // requireContext below would throw once the fragment is detached, so the call is dropped
        // instead.
        if (item == null || !fragment.isAdded()) {
            return;
        }

        // Inflated with a null parent because the view becomes the dialog's custom content.
        View view = fragment.getLayoutInflater().inflate(R.layout.dialog_epub_export, null, false);
        // The id of the first child view that could not be found is reported below.
        int missingId = R.id.from;
        TextInputEditText from = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.from);
        if (from != null) {
            missingId = R.id.from_layout;
            // from_layout and the two radio buttons are only checked for presence;
            // DialogEpubExportBinding does not receive them.
            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.from_layout) != null) {
                missingId = R.id.range;
                LinearLayout range = (LinearLayout) ViewBindings.findChildViewById(view, R.id.range);
                if (range != null) {
                    missingId = R.id.scope;
                    RadioGroup scope = (RadioGroup) ViewBindings.findChildViewById(view, R.id.scope);
                    if (scope != null) {
                        missingId = R.id.scope_all;
                        if ((MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.scope_all) != null) {
                            missingId = R.id.scope_range;
                            if ((MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.scope_range) != null) {
                                missingId = R.id.to;
                                TextInputEditText to = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.to);
                                if (to != null) {
                                    missingId = R.id.to_layout;
                                    TextInputLayout toLayout =
                                            (TextInputLayout) ViewBindings.findChildViewById(view, R.id.to_layout);
                                    if (toLayout != null) {
                                        LinearLayout root = (LinearLayout) view;
                                        // The binding is shared by the scope listener and, through
                                        // DialogShowListener, by the start handler.
                                        DialogEpubExportBinding binding = new DialogEpubExportBinding(root, from, range, scope,
                                                to, toLayout, 3);

                                        // Only later changes toggle the range inputs; the initial
                                        // visibility is whatever the layout declares.
                                        scope.setOnCheckedChangeListener(
                                                new ScopeCheckedListener(binding));

                                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                                        AlertParams params = builder.params;
                                        params.title = params.context.getText(R.string.export_dialog_title);
                                        params.view = root;
                                        // The null listener is replaced on show, so a click on
                                        // this button runs validation before anything closes the
                                        // dialog.
                                        builder.setPositiveButton(R.string.export_start, null);
                                        builder.setNegativeButton(android.R.string.cancel, null);
                                        AlertDialog dialog = builder.create();

                                        dialog.setOnShowListener(
                                                new DialogShowListener(this, dialog, binding, item));

                                        dialog.show();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, for example, the to field is missing, missingId is R.id.to because every earlier
        // lookup succeeded.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void startExport() {
        // A null pendingItem means nothing is waiting, so a repeated call after a job was queued
        // adds no duplicate.
        if (pendingItem == null || !fragment.isAdded()) {
            return;
        }

        ExportManager manager = ExportManager.getInstance(fragment.requireContext());
        // Bounds are passed as stored, so NaN reaches the job unchanged for an open or full range.
        ExportJob job = new ExportJob(UUID.randomUUID().toString(), pendingItem,
                rangeStart, rangeEnd, System.currentTimeMillis());
        // New jobs go to the front of the list, which is saved before startWorkers is called.
        manager.jobs.add(0, job);
        manager.saveJobs();
        manager.startWorkers();
        pendingItem = null;

        View anchor = fragment.getView();
        // The job is already queued; a fragment without a view only loses the confirmation
        // snackbar.
        if (anchor == null) {
            return;
        }

        Context context = fragment.requireContext();
        if (!new NotificationManagerCompat(context).areNotificationsEnabled()) {
            // Notifications are off: offer a shortcut to the app's notification settings.
            Snackbar snackbar = Snackbar.make(anchor,
                    anchor.getResources().getText(R.string.export_started_no_notifications), 0);
            snackbar.setAction(R.string.export_open_settings,
                    new NotificationActionListener(this, 0));
            snackbar.show();
        } else {
            Snackbar snackbar = Snackbar.make(anchor,
                    anchor.getResources().getText(R.string.export_started), 0);
            // Action 1 falls to NotificationActionListener's default branch, which opens
            // DownloadsActivity.
            snackbar.setAction(R.string.export_view,
                    new NotificationActionListener(this, 1));
            snackbar.show();
        }
    }

}
