/*
 * Row model for the history list: a null novel makes a header row showing titleRes.
 */
package app.history;

public final class HistoryItem {
    public final int titleRes;
    public final model.HistoryItem novel;

    public HistoryItem(int titleRes, model.HistoryItem novel) {
        this.titleRes = titleRes;
        this.novel = novel;
    }
}
