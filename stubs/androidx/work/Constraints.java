// Stand-in for androidx.work's Constraints: what a work needs before it runs.
package androidx.work;

import java.util.LinkedHashSet;

import androidx.work.impl.utils.NetworkRequestCompat;

public final class Constraints {
    public final NetworkRequestCompat networkRequest;
    public final NetworkType networkType;
    public final boolean requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow;
    public final long contentTriggerUpdateDelay, contentTriggerMaxDelay;
    public final LinkedHashSet contentUriTriggers;

    /**
     * Every field comes from this constructor, with no Builder or defaults as in the library.
     */
    public Constraints(NetworkRequestCompat networkRequest, NetworkType networkType, boolean requiresCharging, boolean requiresDeviceIdle,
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
