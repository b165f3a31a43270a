/*
 * Holds one chapter of an export job with two flags that the download work sets and toJson writes
 * out for saving.
 */
package app.epub.export;

import org.json.JSONException;
import org.json.JSONObject;

/** One chapter of an export job: done once handled, missing when its text could not be had. */
public final class ChapterEntry {
    public final String url;
    public final String title;
    public final float number;
    /**
     * Both flags are volatile, so a flag set on the download thread is seen by other threads.
     */
    public volatile boolean done;
    public volatile boolean missing;

    public ChapterEntry(String url, String title, float number) {
        this.url = url;
        this.title = title;
        this.number = number;
    }

    /** The keys that ExportJob.fromJson reads back. */
    public JSONObject toJson() throws JSONException {
        // The float number widens to double, so 1.1f is stored as 1.100000023841858, while whole
        // and half numbers stay exact.
        return new JSONObject().put("url", url).put("name", title).put("index", (double) number)
                .put("missing", missing).put("done", done);
    }
}
