/*
 * Loads a novel's details off the main thread and hands them, or the failure, to the screen
 * through one LiveData whose value is either a NovelMetadataEntity or an Exception, so observers
 * must check its type. The fetched record is written to the database before it is posted.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.EntityWriter;
import app.repository.SourceRepository;
import app.source.SourceApi;
import app.source.SourceRegistry;

import model.LibraryItem;
import model.NovelMetadataEntity;

import org.garratec.garratec.database.GarratecDatabase;

/** The details screen's view model (one per activity). */
public final class NovelViewModel extends ViewModel {
    /**
     * The details of the novel on screen, as its source gives them (a NovelMetadataEntity), or the
     * exception that stopped them. Details gives each new view a new one.
     */
    public MutableLiveData novelDetails;

    /**
     * Fetches the novel's details and its number of chapters from its source, keeps them in
     * novelmetadata (what the next opening shows first) and posts them to novelDetails.
     */
    public void load(LibraryItem novel) {
        // Captured before the task runs, so a result goes to the LiveData that was current at the
        // call even if novelDetails is replaced meanwhile; novelDetails must be set before load is
        // called.
        MutableLiveData target = novelDetails;
        SourceRepository.executor.execute(() -> {
            try {
                SourceApi source = SourceRegistry.getSource(novel.sourceId);
                NovelMetadataEntity details = (NovelMetadataEntity) source.getNovelDetails(novel);
                // This is a second request to the source; if it fails, or the cast above fails,
                // nothing is stored and the exception is posted instead.
                details.lastKnownChapterCount = source.getChapters(novel).size();
                details.cachedDate = System.currentTimeMillis();
                androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(GarratecDatabase.getInstance(), false, true, new EntityWriter(details, 3));
                target.postValue(details);
            } catch (Exception e) {
                target.postValue(e);
            }
        });
    }
}
