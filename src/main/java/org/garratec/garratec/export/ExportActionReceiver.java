/*
 * Turns the progress notification's PAUSE and CANCEL broadcasts into pause or cancel calls on the
 * ExportManager, for the job named by job_id.
 */
package org.garratec.garratec.export;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.epub.export.ExportManager;

/** The pause and cancel buttons of the progress notification; the extra job_id names the job. */
public final class ExportActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ExportManager manager = ExportManager.getInstance(context);
        String id = intent.getStringExtra("job_id");
        // Actions are compared exactly, so any other action does nothing.
        if ("org.garratec.garratec.export.PAUSE".equals(intent.getAction())) manager.pause(id);
        else if ("org.garratec.garratec.export.CANCEL".equals(intent.getAction())) manager.cancel(id);
    }
}
