// Stand-in for androidx.work's Worker: a unit of background work that the WorkManager stand-in
// makes from its class (through a constructor taking the application Context) and runs on its
// own thread.
package androidx.work;

import android.content.Context;

public abstract class Worker {
    private final Context context;

    protected Worker(Context context) {
        this.context = context;
    }

    public final Context getApplicationContext() {
        return context;
    }

    /**
     * Returns nothing here, while the library's doWork returns a Result.
     */
    public abstract void doWork();
}
