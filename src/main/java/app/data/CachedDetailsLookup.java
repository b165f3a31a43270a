// Details runs it: kind 2, the only one the code builds, looks up the cached details of a novel
// (the novelmetadata row of its url, or null) on the database executor and posts them to the given
// LiveData.
package app.data;

import androidx.lifecycle.LiveData;

import app.core.WorkDatabaseQuery;

import model.LibraryItem;

import org.garratec.garratec.database.GarratecDatabase;

public final class CachedDetailsLookup implements Runnable {
    public final Object viewModel;
    public final LibraryItem novel;
    public final LiveData target;
    public final int kind;

    public CachedDetailsLookup(Object viewModel, LibraryItem novel, LiveData target, int kind) {
        this.viewModel = viewModel;
        this.novel = novel;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // postValue may be called off the main thread, as it is here. LiveData hands the value to
        // observers on the main thread, and if several posts arrive before that happens, observers
        // see only the last one.
        target.postValue(androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(GarratecDatabase.getInstance(), true, false, new WorkDatabaseQuery(novel.url, 6)));
    }
}
