// Stand-in for androidx.work's WorkSpec under its shrunk name: one row of table workspec.
package r2;

import j2.a_2;
import j2.e0_2;
import j2.e_2;
import j2.g0_2;
import j2.i;

public final class m_2 {
    public final String id, workerClassName, inputMergerClassName, traceTag;
    public final g0_2 state;
    public final i input, output;
    public final long initialDelay, intervalDuration, flexDuration, backoffDelayDuration, lastEnqueueTime,
            minimumRetentionDuration, scheduleRequestedAt, nextScheduleTimeOverride;
    public final e_2 constraints;
    public final int runAttemptCount, periodCount, generation, nextScheduleTimeOverrideGeneration, stopReason;
    public final a_2 backoffPolicy;
    public final boolean expedited;
    public final e0_2 outOfQuotaPolicy;
    public final Boolean backOffOnSystemInterruptions;

    public m_2(String id, g0_2 state, String workerClassName, String inputMergerClassName, i input, i output,
            long initialDelay, long intervalDuration, long flexDuration, e_2 constraints, int runAttemptCount,
            a_2 backoffPolicy, long backoffDelayDuration, long lastEnqueueTime, long minimumRetentionDuration,
            long scheduleRequestedAt, boolean expedited, e0_2 outOfQuotaPolicy, int periodCount, int generation,
            long nextScheduleTimeOverride, int nextScheduleTimeOverrideGeneration, int stopReason, String traceTag,
            Boolean backOffOnSystemInterruptions) {
        this.id = id;
        this.state = state;
        this.workerClassName = workerClassName;
        this.inputMergerClassName = inputMergerClassName;
        this.input = input;
        this.output = output;
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.constraints = constraints;
        this.runAttemptCount = runAttemptCount;
        this.backoffPolicy = backoffPolicy;
        this.backoffDelayDuration = backoffDelayDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.minimumRetentionDuration = minimumRetentionDuration;
        this.scheduleRequestedAt = scheduleRequestedAt;
        this.expedited = expedited;
        this.outOfQuotaPolicy = outOfQuotaPolicy;
        this.periodCount = periodCount;
        this.generation = generation;
        this.nextScheduleTimeOverride = nextScheduleTimeOverride;
        this.nextScheduleTimeOverrideGeneration = nextScheduleTimeOverrideGeneration;
        this.stopReason = stopReason;
        this.traceTag = traceTag;
        this.backOffOnSystemInterruptions = backOffOnSystemInterruptions;
    }
}
