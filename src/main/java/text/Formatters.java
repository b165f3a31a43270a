/*
 * Formats history times relative to now, to the minute at the finest.
 */
package text;

import android.text.format.DateUtils;

public final class Formatters {
    private Formatters() {
    }

    /** When a history entry was read, relative to now ("5 minutes ago", "2 days ago"). */
    public static CharSequence formatTimestamp(long timestamp) {
        return DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
    }
}
