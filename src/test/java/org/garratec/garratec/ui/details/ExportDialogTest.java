/*
 * Drives the details screen's export card end to end: the dialog, its chapter range check, the
 * notification permission request, and the job that ExportManager runs to a finished EPUB. The
 * ExportManager singleton is reset and given one completed job before DetailsTest.open, so the
 * screen starts with an earlier export on record. Control then runs from dialog input to a queued
 * job, the start of ExportService, an "Export queued" message in the window, and finally the
 * card's status text once the job completes.
 */
package org.garratec.garratec.ui.details;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import app.epub.export.DownloadStatus;
import app.epub.export.EpubExportTest;
import app.epub.export.ExportJob;
import app.epub.export.ExportManager;

import model.LibraryItem;

import org.garratec.garratec.MainActivity;
import org.garratec.garratec.R;
import org.garratec.garratec.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.ServedTest;
import standin.StandIn;

/** The export card of a novel's details: the dialog, the permission, the queued export. */
@RunWith(RobolectricTestRunner.class)
public class ExportDialogTest extends ServedTest {

    @Test
    public void theCardQueuesACheckedRangeAfterAskingForNotifications() throws Exception {
        // Clearing the static instance makes getInstance build a new manager, so jobs from other
        // tests are not counted.
        ExportManager.instance = null;
        EpubExportTest.ready(RuntimeEnvironment.getApplication());
        // An earlier export of the novel; the card shows the newest one.
        ExportJob earlier = new ExportJob("earlier", new LibraryItem(DetailsTest.CROWN, 20), Float.NaN, Float.NaN, 0);
        earlier.status = DownloadStatus.COMPLETED;
        ExportManager.getInstance(RuntimeEnvironment.getApplication()).jobs.add(earlier);
        MainActivity activity = DetailsTest.open();
        DetailsTest.click(activity, R.id.export_card);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View range = dialog.findViewById(R.id.range);
        // The range fields stay hidden until the range scope is picked.
        assertEquals(View.GONE, range.getVisibility());
        dialog.findViewById(R.id.scope_range).performClick();
        assertEquals(View.VISIBLE, range.getVisibility());

        ((EditText) dialog.findViewById(R.id.from)).setText("3");
        ((EditText) dialog.findViewById(R.id.to)).setText("2");
        // From 3 to 2 is refused: the dialog stays open and the to field shows an error instead of
        // queueing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertTrue(Screens.texts(dialog.findViewById(R.id.to_layout)).contains("The last chapter comes before the first"));

        ((EditText) dialog.findViewById(R.id.from)).setText("2");
        ((EditText) dialog.findViewById(R.id.to)).setText("3,5");
        // A bound may use a comma as decimal mark, so "3,5" is read as 3.5, as the job's to value
        // confirms below.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A valid range closes the dialog and asks for POST_NOTIFICATIONS; the job is already in
        // the manager's list before that request is answered.
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, asked.requestedPermissions);
        ExportManager manager = ExportManager.getInstance(activity);
        assertEquals(1, manager.jobs.size());

        // A refusal still queues the export; only its notifications stay away.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        // The range is stored as floats, from 2 and to 3.5, as typed.
        ExportJob job = manager.jobs.get(0);
        assertEquals(2f, job.from, 0);
        assertEquals(3.5f, job.to, 0);
        // The export work runs in ExportService, started on the application and checked by class
        // name.
        assertEquals("org.garratec.garratec.export.ExportService",
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("Export queued"));

        // Running to completion, a range from 2 to 3.5 takes chapters 2 and 3 of the three, so the
        // count is 2 and the file name says chapters 2-3.
        StandIn.await(() -> job.status == DownloadStatus.COMPLETED);
        assertEquals(2, job.getChapterCount());
        assertEquals("The Iron Crown (chapters 2-3).epub", job.outputName);
        // Waits until the card's status reflects the file of this finished job.
        StandIn.await(() -> DetailsTest.text(activity, R.id.export_status).endsWith("(chapters 2-3).epub"));
    }
}
