// Stand-in for androidx.work's BackoffPolicy under its shrunk name, stored as its ordinal.
package j2;

public enum a_2 {
    EXPONENTIAL, LINEAR
}
