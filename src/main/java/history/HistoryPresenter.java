/*
 * Groups history entries into day sections for the history list. Midnight of the local day at now
 * is the boundary for today, and the midnight before it is the boundary for yesterday. Each
 * entry's row carries its bucket's string id, and a header row with a null entry precedes each run
 * of one bucket.
 */
package history;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import model.HistoryItem;

import org.garratec.garratec.R;

/** The view model of the history screen (Details asks for it too): it turns entries into list rows. */
public final class HistoryPresenter extends ViewModel {
    /**
     * The rows for entries given newest first: a header for each day bucket (today, yesterday,
     * earlier, by the local calendar at now) before the entries of that bucket.
     */
    public static ArrayList<app.history.HistoryItem> rows(List<HistoryItem> entries, long now) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long today = day.getTimeInMillis();
        // Subtracting a calendar day rather than 24 hours keeps yesterday's midnight correct
        // across daylight-saving changes.
        day.add(Calendar.DAY_OF_MONTH, -1);
        long yesterday = day.getTimeInMillis();
        ArrayList<app.history.HistoryItem> rows = new ArrayList<>();
        // Resource ids are never 0, so the first entry always gets a header.
        int header = 0;
        for (HistoryItem entry : entries) {
            // For example, with now at 15:00, an entry at 09:00 that day is today, one at 23:00
            // the day before is yesterday, and anything before that earlier midnight is earlier.
            int bucket = entry.timestamp >= today ? R.string.history_today
                    : entry.timestamp >= yesterday ? R.string.history_yesterday : R.string.history_earlier;
            // A header is added only when the bucket changes, so entries out of newest-first order
            // would produce repeated headers.
            if (bucket != header) rows.add(new app.history.HistoryItem(header = bucket, null));
            rows.add(new app.history.HistoryItem(bucket, entry));
        }
        return rows;
    }
}
