// Stand-in for androidx.work's OutOfQuotaPolicy under its shrunk name, stored as its ordinal.
package j2;

public enum e0_2 {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST, DROP_WORK_REQUEST
}
