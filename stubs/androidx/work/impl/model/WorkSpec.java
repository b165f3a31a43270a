// Stand-in for androidx.work's WorkSpec: one row of table workspec, with its IdAndState.
package androidx.work.impl.model;

import androidx.work.BackoffPolicy;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.Constraints;
import androidx.work.WorkInfo;
import androidx.work.Data;

/**
 * A plain holder of final fields, without calculateNextRunTime, isPeriodic or the other logic of
 * the library's WorkSpec.
 */
public final class WorkSpec {
    public final String id, workerClassName, inputMergerClassName, traceTag;
    public final WorkInfo.State state;
    public final Data input, output;
    public final long initialDelay, intervalDuration, flexDuration, backoffDelayDuration, lastEnqueueTime,
            minimumRetentionDuration, scheduleRequestedAt, nextScheduleTimeOverride;
    public final Constraints constraints;
    public final int runAttemptCount, periodCount, generation, nextScheduleTimeOverrideGeneration, stopReason;
    public final BackoffPolicy backoffPolicy;
    public final boolean expedited;
    public final OutOfQuotaPolicy outOfQuotaPolicy;
    public final Boolean backOffOnSystemInterruptions;

    public WorkSpec(String id, WorkInfo.State state, String workerClassName, String inputMergerClassName, Data input, Data output,
            long initialDelay, long intervalDuration, long flexDuration, Constraints constraints, int runAttemptCount,
            BackoffPolicy backoffPolicy, long backoffDelayDuration, long lastEnqueueTime, long minimumRetentionDuration,
            long scheduleRequestedAt, boolean expedited, OutOfQuotaPolicy outOfQuotaPolicy, int periodCount, int generation,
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

    public static final class IdAndState {
        public String id;
        public WorkInfo.State state;
    }
}
