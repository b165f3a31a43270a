// Stand-in for androidx.work's BackoffPolicy, stored as its ordinal.
package androidx.work;

public enum BackoffPolicy {
    EXPONENTIAL, LINEAR
}
