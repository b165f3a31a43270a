// Stand-in for androidx.work's WorkInfo.State under its shrunk name, stored as its ordinal.
package j2;

public enum g0_2 {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
}
