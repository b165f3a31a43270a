// Stand-in for androidx.work's Constraints under its shrunk name: what a work needs before it runs.
package j2;

import java.util.LinkedHashSet;

public final class e_2 {
    public final s2.f_2 networkRequest;
    public final x_2 networkType;
    public final boolean requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow;
    public final long contentTriggerUpdateDelay, contentTriggerMaxDelay;
    public final LinkedHashSet contentUriTriggers;

    public e_2(s2.f_2 networkRequest, x_2 networkType, boolean requiresCharging, boolean requiresDeviceIdle,
            boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelay,
            long contentTriggerMaxDelay, LinkedHashSet contentUriTriggers) {
        this.networkRequest = networkRequest;
        this.networkType = networkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentTriggerUpdateDelay = contentTriggerUpdateDelay;
        this.contentTriggerMaxDelay = contentTriggerMaxDelay;
        this.contentUriTriggers = contentUriTriggers;
    }
}
