// Stand-in for androidx.work's NetworkType under its shrunk name, stored as its ordinal.
package j2;

public enum x_2 {
    NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED, TEMPORARILY_UNMETERED
}
