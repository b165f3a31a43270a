// Kind 9, the only one the code builds, asks the update checker for the latest release on the pool
// thread it runs on and hands the answer to the task (a Consumer); a failed check is logged and
// hands nothing.
package app.update;

import android.util.Log;

import app.core.TaskRunner;

import java.io.IOException;
import java.util.function.Consumer;

import org.json.JSONException;

public final class UpdateCheckTask implements Runnable {
    public final Object runner;
    public final int kind;
    public final Object task;

    public UpdateCheckTask(Object runner, int kind, Object task) {
        this.runner = runner;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        ReleaseInfo latest;
        try {
            // The consumer is later called on this same pool thread, so it has to move the result
            // to the main thread itself, as SettingsLoadTask does with postValue.
            latest = ((TaskRunner) runner).fetchLatestRelease();
        } catch (IOException | JSONException | IllegalArgumentException e) {
            Log.w("UpdateCheck", "Could not check for a new release", e);
            return;
        }
        ((Consumer) task).accept(latest);
    }
}
