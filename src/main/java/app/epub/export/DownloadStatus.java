/*
 * Lists the six states an export job can be in.
 */
package app.epub.export;

/** An export job's state; the downloads row picks its buttons by the ordinal, so the order stays. */
public enum DownloadStatus {
    QUEUED, RUNNING, PAUSED, INCOMPLETE, FAILED, COMPLETED
}
