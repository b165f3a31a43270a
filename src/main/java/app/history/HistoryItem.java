package app.history;

import model.HistoryEntry;

/**
 * One row of the history list; a null novel marks a section header showing titleRes.
 */
public final class HistoryItem {
    public final int titleRes;
    public final HistoryEntry novel;

    public HistoryItem(int titleRes, HistoryEntry novel) {
        this.titleRes = titleRes;
        this.novel = novel;
    }
}
