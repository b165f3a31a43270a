/*
 * Runs a database write for one novel on the calling thread when kind is 3; for any other kind,
 * run does nothing.
 */
package app.callbacks;

import app.core.WorkDatabaseQuery;
import model.LibraryItem;
import org.garratec.garratec.database.GarratecDatabase;

/**
 * Database task on a novel, run on GarratecDatabase.databaseExecutor. Kind 3 removes the novel
 * from the library; its history and cached details stay.
 */
public final class RemoveLibraryTask implements Runnable {
    public final LibraryItem novel;
    public final int kind;

    public RemoveLibraryTask(LibraryItem novel, int kind) {
        this.novel = novel;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only novel.url reaches the query; the novel's other fields are not passed.
        if (kind == 3)
            androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(GarratecDatabase.getInstance().novelDao().database, false, true, new WorkDatabaseQuery(novel.url, 5));
    }
}
