/*
 * Applies observed data to the details screen, with one instance per stream and kind choosing how
 * onChanged reads its value. Cached details show first and trigger the load from the source. The
 * source's result runs through the same show method and replaces them. show also updates
 * details.novel, genreLinks and recommendedNovels, which the click handlers and the
 * recommendations adapter read. Every update is dropped while the view's binding is null.
 */
package listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import app.callbacks.DispatchClickListener;
import app.callbacks.DispatchRunnable;
import app.epub.export.ExportJob;
import app.util.AppUtils;

import com.google.android.material.chip.Chip;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import layouts.FragmentDetailsBinding;

import model.HistoryItem;
import model.LibraryItem;
import model.NovelMetadataEntity;

import org.garratec.garratec.R;
import org.garratec.garratec.ui.details.Details;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the details screen observes: kind 0 the details from the source (or the exception that
 * stopped them), 1 the cached details (or null), 2 the latest history entry of the novel (or
 * null), 3 the export jobs, 4 the novel's library row (or null).
 */
public final class DetailsObserver implements Observer {
    public final Details details;
    public final int kind;

    public DetailsObserver(Details details, int kind) {
        this.details = details;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        FragmentDetailsBinding binding = details.binding;
        if (binding == null) return;
        switch (kind) {
            case 0 -> {
                binding.progress.hide();
                // Any value that is not details is taken as the exception of a failed load.
                if (value instanceof NovelMetadataEntity) show(binding, (NovelMetadataEntity) value);
                else binding.chaptersStatus.setText(details.getString(R.string.details_load_failed, ((Exception) value).getMessage()));
            }
            case 1 -> {
                // The cached details show at once; the source's replace them when they come.
                if (value != null) show(binding, (NovelMetadataEntity) value);
                // The source load starts on every cached update, including null when nothing is
                // cached.
                details.novelViewModel.load(details.novel);
            }
            case 2 -> {
                HistoryItem last = (HistoryItem) value;
                binding.readChapter.setText(last == null ? details.getString(R.string.details_start_reading)
                        : details.getString(R.string.details_continue, last.name));
            }
            case 3 -> {
                // The newest job of this novel, if any, shows on the export card: the first one
                // found, since the manager keeps its jobs newest first.
                ExportJob job = null;
                if (value != null) for (Object each : (List) value)
                    if (job == null && ((ExportJob) each).novel.url.equals(details.novel.url)) job = (ExportJob) each;
                // The matched job, or null, is kept in libraryState.
                details.libraryState = job;
                binding.exportProgress.setVisibility(job == null ? View.GONE : View.VISIBLE);
                if (job == null) binding.exportStatus.setText(R.string.details_export);
                else {
                    binding.exportStatus.setText(AppUtils.getStatusText(details.requireContext(), job));
                    // The progress jumps straight to the value without animation.
                    binding.exportProgress.setProgressCompat(job.getProgress(), false);
                }
            }
            default -> {
                // Any row means the novel is in the library; null means it is not.
                details.inLibrary = value != null;
                binding.addToLib.setText(details.inLibrary ? R.string.details_remove_from_library
                        : R.string.details_add_to_library);
            }
        }
    }

    private void show(FragmentDetailsBinding binding, NovelMetadataEntity novel) {
        // The metadata becomes the screen's current novel, which DetailsClickListener reads for
        // its actions.
        details.novel = novel;
        if (novel.name != null) binding.novelName.setText(Details.normalizeCase(novel.name));
        // Comparing with coverUrl avoids reloading the same image when the source's details repeat
        // the cached cover.
        if (novel.cover != null && !novel.cover.equals(details.coverUrl)) details.loadCover(novel.cover);
        if (novel.authors != null) binding.authors.setText(String.join(", ", novel.authors));
        binding.status.setText(novel.status);
        // Locale.ROOT keeps a dot as the decimal separator on every device; a rating of 4.25 shows
        // as 4.3.
        binding.rating.setText(String.format(Locale.ROOT, "%.1f", novel.rating));
        // A count of zero leaves the status text as it was, so an earlier message or count stays.
        if (novel.lastKnownChapterCount > 0) binding.chaptersStatus.setText(details.requireContext().getResources()
                .getQuantityString(R.plurals.details_chapters, novel.lastKnownChapterCount, novel.lastKnownChapterCount));
        // Clearing first stops the cached and the source details from adding each genre twice.
        binding.genresLayout.removeAllViews();
        if (novel.genres != null) for (String genre : novel.genres) {
            Chip chip = new Chip(details.requireContext());
            chip.setText(genre);
            chip.setOnClickListener(new DispatchClickListener(details, 0, genre));
            binding.genresLayout.addView(chip);
        }
        binding.summary.setText(novel.summary);
        binding.summary.post(new DispatchRunnable(0, details));
        details.genreLinks.clear();
        details.recommendedNovels.clear();
        try {
            if (novel.genreLinks != null) {
                // genreLinks is a JSON object mapping each genre name to a string value, copied
                // key by key.
                JSONObject links = new JSONObject(novel.genreLinks);
                for (Iterator<String> names = links.keys(); names.hasNext(); ) {
                    String name = names.next();
                    details.genreLinks.put(name, links.getString(name));
                }
            }
            // Each recommendation needs a url, which is paired with the novel's source id; name
            // and cover fall back to empty strings when absent.
            JSONArray others = new JSONArray(novel.recommendations == null ? "[]" : novel.recommendations);
            // A JSONException stops the loop where it happens, so recommendations parsed before it
            // stay. For example, a second entry without url keeps the first entry and drops the
            // rest.
            for (int i = 0; i < others.length(); i++) {
                JSONObject other = others.getJSONObject(i);
                LibraryItem item = new LibraryItem(other.getString("url"), novel.sourceId);
                item.name = other.optString("name");
                item.cover = other.optString("cover");
                details.recommendedNovels.add(item);
            }
        } catch (JSONException e) {
            // Malformed JSON: the novel shows without genre links and recommendations.
        }
        binding.recommendations.getAdapter().notifyDataSetChanged();
        // The section hides when no recommendation was parsed.
        binding.recommendationsSection.setVisibility(details.recommendedNovels.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
