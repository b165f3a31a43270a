/*
 * Maps an integer selector, fixed per instance, to one of twenty-two bodies that invoke runs. Most
 * take an androidx.sqlite connection and run one SQL statement against the novel, readhistory,
 * workspec, worktag, SystemIdInfo or WorkProgress tables, reading rows into LibraryItem,
 * HistoryItem or WorkSpec objects. The rest format a map entry, pick a coroutine dispatcher, name
 * a constraint controller or step a statement the caller owns. Every body that prepares a
 * statement closes it in a finally block. invoke passes any failure on unchanged through rethrow.
 */
package app.db.queries;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.collections.builders.SetBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.HistoryItem;
import model.LibraryItem;

// Several merged function bodies; the selector decides which one invoke runs.
public final class QueryDispatcher implements Function1 {
    /**
     * Set once at construction and read on every invoke call. Values 0 through 21 have bodies; any
     * other value, including a negative one, falls to the default case.
     */
    public final int selector;

    /**
     * The selector is stored as given, with no range check.
     */
    public QueryDispatcher(int selector) {
        this.selector = selector;
    }

    /**
     * Selector 15. Builds one WorkSpec, with its Constraints, for each workspec row whose
     * state is 1. No ORDER BY is given, so the list order is whatever SQLite returns.
     */
    private final Object getRunningWork(Object arg) throws Exception {
        // invoke hands every selector the same Object, so this cast is the first check on the
        // argument; a value that is not a connection throws ClassCastException before the null
        // check.
        androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) arg;
        // A null connection passes the cast and is rejected here, so prepare is never called on
        // null.
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // This query has no placeholders, so nothing is bound before the rows are read.
        androidx.sqlite.SQLiteStatement db_statement = _connection.prepare("SELECT * FROM workspec WHERE state=1");
        // Declared outside the try so the list built inside it can be returned after finally has
        // closed the statement.
        ArrayList list;
        try {
            // All column positions are looked up once, before the row loop, so the loop reads each
            // field by position. The lookups run even when the query returns no rows, in which
            // case the method returns an empty list.
            int idColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "id");
            int stateColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "state");
            int workerClassNameColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "worker_class_name");
            int inputMergerClassNameColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "input_merger_class_name");
            int inputColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "input");
            int outputColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "output");
            int initialDelayColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "initial_delay");
            int intervalDurationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "interval_duration");
            int flexDurationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "flex_duration");
            int runAttemptCountColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "run_attempt_count");
            int backoffPolicyColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "backoff_policy");
            int backoffDelayDurationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "backoff_delay_duration");
            int lastEnqueueTimeColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "last_enqueue_time");
            int minimumRetentionDurationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "minimum_retention_duration");
            int scheduleRequestedAtColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "schedule_requested_at");
            int runInForegroundColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "run_in_foreground");
            int outOfQuotaPolicyColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "out_of_quota_policy");
            int periodCountColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "period_count");
            int generationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "generation");
            int nextScheduleTimeOverrideColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "next_schedule_time_override");
            int nextScheduleTimeOverrideGenerationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "next_schedule_time_override_generation");
            int stopReasonColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "stop_reason");
            int traceTagColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "trace_tag");
            int backoffOnSystemInterruptionsColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "backoff_on_system_interruptions");
            int requiredNetworkTypeColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "required_network_type");
            int requiredNetworkRequestColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "required_network_request");
            int requiresChargingColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "requires_charging");
            int requiresDeviceIdleColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "requires_device_idle");
            int requiresBatteryNotLowColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "requires_battery_not_low");
            int requiresStorageNotLowColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "requires_storage_not_low");
            int triggerContentUpdateDelayColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "trigger_content_update_delay");
            int triggerMaxContentDelayColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "trigger_max_content_delay");
            // getColumnIndexOrThrow throws when a name is not among the result columns. Renaming
            // or dropping any of these 33 workspec columns therefore makes every call fail here,
            // before the first row is read.
            int contentUriTriggersColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "content_uri_triggers");
            list = new ArrayList<>();
            // Each step moves to the next matching row and returns false after the last one, which
            // ends the loop; every read below refers to the current row.
            while (db_statement.step()) {
                // id is read with no isNull check, unlike trace_tag, so this mapping expects every
                // row to have an id.
                String id = db_statement.getText(idColumn);
                // intToState turns the stored int into a WorkInfo.State. The state=1 filter means
                // every row that reaches here holds the same stored value.
                androidx.work.WorkInfo.State workState = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.intToState((int) db_statement.getLong(stateColumn));
                String workerClassName = db_statement.getText(workerClassNameColumn);
                String inputMergerClassName = db_statement.getText(inputMergerClassNameColumn);
                // input and output are stored as blobs and decoded by Data.fromByteArray for every
                // row; input's bytes are read here and decoded two lines down, and output is read
                // and decoded in one expression.
                byte[] inputBytes = db_statement.getBlob(inputColumn);
                androidx.work.Data emptyData = androidx.work.Data.EMPTY;
                androidx.work.Data input = androidx.work.Data.fromByteArray(inputBytes);
                androidx.work.Data output = androidx.work.Data.fromByteArray(db_statement.getBlob(outputColumn));
                // Delays, durations and times stay long, so unlike the counts they are copied
                // without narrowing; a stored 4294967297 stays 4294967297.
                long initialDelay = db_statement.getLong(initialDelayColumn);
                long intervalDuration = db_statement.getLong(intervalDurationColumn);
                long flexDuration = db_statement.getLong(flexDurationColumn);
                // Counts are narrowed to int, which keeps the low 32 bits: a stored 3 reads as 3,
                // but a stored 4294967297 reads as 1.
                int runAttemptCount = (int) db_statement.getLong(runAttemptCountColumn);
                // backoff_policy is narrowed to int and turned into a BackoffPolicy by
                // intToBackoffPolicy; out_of_quota_policy and required_network_type follow the
                // same pattern below.
                androidx.work.BackoffPolicy backoffPolicy = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.intToBackoffPolicy((int) db_statement.getLong(backoffPolicyColumn));
                long backoffDelayDuration = db_statement.getLong(backoffDelayDurationColumn);
                long lastEnqueueTime = db_statement.getLong(lastEnqueueTimeColumn);
                long minimumRetentionDuration = db_statement.getLong(minimumRetentionDurationColumn);
                long scheduleRequestedAt = db_statement.getLong(scheduleRequestedAtColumn);
                // Stored flags are narrowed from long to int before the zero test, so only the low
                // 32 bits count. For example, 4294967296 reads as false, and any other nonzero
                // value in int range reads as true.
                boolean runInForeground = (int) db_statement.getLong(runInForegroundColumn) != 0;
                androidx.work.OutOfQuotaPolicy outOfQuotaPolicy = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.intToOutOfQuotaPolicy((int) db_statement.getLong(outOfQuotaPolicyColumn));
                int periodCount = (int) db_statement.getLong(periodCountColumn);
                int generation = (int) db_statement.getLong(generationColumn);
                long nextScheduleTimeOverride = db_statement.getLong(nextScheduleTimeOverrideColumn);
                int nextScheduleTimeOverrideGeneration = (int) db_statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                int stopReason = (int) db_statement.getLong(stopReasonColumn);
                // trace_tag is read as a string only when the column is not NULL. Otherwise
                // traceTag stays null.
                boolean traceTagIsNull = db_statement.isNull(traceTagColumn);
                Boolean backoffOnSystemInterruptions = null;
                String traceTag = traceTagIsNull ? null : db_statement.getText(traceTagColumn);
                // Boxed as Number so that the NULL case can be carried to the next test as null
                // rather than as a default 0.
                Number backoffOnSystemInterruptionsValue;
                // backoff_on_system_interruptions has three outcomes. A NULL column gives a null
                // Boolean, a stored 0 gives FALSE, and any other value, such as 1 or 2, gives
                // TRUE.
                if (db_statement.isNull(backoffOnSystemInterruptionsColumn)) {
                    backoffOnSystemInterruptionsValue = null;
                } else {
                    backoffOnSystemInterruptionsValue = (int) db_statement.getLong(backoffOnSystemInterruptionsColumn);
                }
                if (backoffOnSystemInterruptionsValue != null) {
                    backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue.intValue() != 0;
                }
                // The network type and the network request come from two separate columns, an int
                // and a blob, and both go into the Constraints below.
                androidx.work.NetworkType networkType = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.intToNetworkType((int) db_statement.getLong(requiredNetworkTypeColumn));
                androidx.work.impl.utils.NetworkRequestCompat networkRequest = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.byteArrayToNetworkRequest(db_statement.getBlob(requiredNetworkRequestColumn));
                // The four requires_ flags use the same narrowing and zero test as
                // run_in_foreground, so a stored 2 also reads as true.
                boolean requiresCharging = (int) db_statement.getLong(requiresChargingColumn) != 0;
                boolean requiresDeviceIdle = (int) db_statement.getLong(requiresDeviceIdleColumn) != 0;
                boolean requiresBatteryNotLow = (int) db_statement.getLong(requiresBatteryNotLowColumn) != 0;
                boolean requiresStorageNotLow = (int) db_statement.getLong(requiresStorageNotLowColumn) != 0;
                // The two trigger delays stay long and are passed to Constraints right after the
                // four flags.
                long triggerContentUpdateDelay = db_statement.getLong(triggerContentUpdateDelayColumn);
                long triggerMaxContentDelay = db_statement.getLong(triggerMaxContentDelayColumn);
                // The blob becomes a LinkedHashSet, which keeps the order in which
                // byteArrayToSetOfTriggers adds the triggers.
                LinkedHashSet contentUriTriggers = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.byteArrayToSetOfTriggers(db_statement.getBlob(contentUriTriggersColumn));
                // Four booleans and two longs sit next to each other in this call. A swap among
                // them compiles silently, so the order here must follow the parameter order of
                // androidx.work.Constraints.
                androidx.work.Constraints constraints = new androidx.work.Constraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle,
                        requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay,
                        contentUriTriggers);
                // Every argument is passed by position, with many longs and ints side by side.
                // Swapping two of them still compiles, so this order must stay in step with the
                // parameter order of WorkSpec. The same list appears in
                // getEligibleWorkForSchedulingWithContentUris, getAllEligibleWorkSpecsForScheduling
                // and selector 14, and all four must change together.
                list.add(new androidx.work.impl.model.WorkSpec(id, workState, workerClassName, inputMergerClassName, input, output, initialDelay,
                        intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration,
                        lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy,
                        periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason,
                        traceTag, backoffOnSystemInterruptions));
            }
        } finally {
            // The finally block closes the statement on every path, including when a row read or a
            // conversion throws partway through the loop. In that case no list is returned.
            db_statement.close();
        }
        // Reached only when the loop ends normally; the list holds one WorkSpec per matching row,
        // in the order the loop read them.
        return list;
    }

    /**
     * Selector 17. Same row mapping as getRunningWork, but for a narrower set of rows, ordered oldest
     * last_enqueue_time first.
     */
    private final Object getEligibleWorkForSchedulingWithContentUris(Object arg) throws Exception {
        // Same argument checks as getRunningWork: a wrong type fails in the cast, and a null
        // connection fails in the check.
        androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) arg;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // LENGTH of a NULL blob is NULL, and "NULL <> 0" is not true. So this excludes rows where
        // content_uri_triggers is NULL as well as rows where it is zero-length. Ties on
        // last_enqueue_time have no further order.
        androidx.sqlite.SQLiteStatement db_statement = _connection.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 AND LENGTH(content_uri_triggers)<>0 ORDER BY last_enqueue_time");
        ArrayList list;
        try {
            // Positions are looked up by name rather than assumed, so the order of columns in the
            // workspec table does not matter to this mapping.
            int idColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "id");
            int stateColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "state");
            int workerClassNameColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "worker_class_name");
            int inputMergerClassNameColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "input_merger_class_name");
            int inputColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "input");
            int outputColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "output");
            int initialDelayColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "initial_delay");
            int intervalDurationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "interval_duration");
            int flexDurationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "flex_duration");
            int runAttemptCountColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "run_attempt_count");
            int backoffPolicyColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "backoff_policy");
            int backoffDelayDurationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "backoff_delay_duration");
            int lastEnqueueTimeColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "last_enqueue_time");
            int minimumRetentionDurationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "minimum_retention_duration");
            int scheduleRequestedAtColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "schedule_requested_at");
            int runInForegroundColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "run_in_foreground");
            int outOfQuotaPolicyColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "out_of_quota_policy");
            int periodCountColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "period_count");
            int generationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "generation");
            int nextScheduleTimeOverrideColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "next_schedule_time_override");
            int nextScheduleTimeOverrideGenerationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "next_schedule_time_override_generation");
            int stopReasonColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "stop_reason");
            int traceTagColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "trace_tag");
            int backoffOnSystemInterruptionsColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "backoff_on_system_interruptions");
            int requiredNetworkTypeColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "required_network_type");
            int requiredNetworkRequestColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "required_network_request");
            int requiresChargingColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "requires_charging");
            int requiresDeviceIdleColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "requires_device_idle");
            int requiresBatteryNotLowColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "requires_battery_not_low");
            int requiresStorageNotLowColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "requires_storage_not_low");
            int triggerContentUpdateDelayColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "trigger_content_update_delay");
            int triggerMaxContentDelayColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "trigger_max_content_delay");
            int contentUriTriggersColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "content_uri_triggers");
            list = new ArrayList<>();
            // Rows arrive sorted by ascending last_enqueue_time, and list.add keeps that order, so
            // the returned list starts with the oldest enqueue time.
            while (db_statement.step()) {
                String id = db_statement.getText(idColumn);
                // State is still read from the row even though the WHERE clause fixes it at 0, so
                // each WorkSpec carries whatever intToState makes of 0.
                androidx.work.WorkInfo.State workState = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.intToState((int) db_statement.getLong(stateColumn));
                String workerClassName = db_statement.getText(workerClassNameColumn);
                String inputMergerClassName = db_statement.getText(inputMergerClassNameColumn);
                byte[] inputBytes = db_statement.getBlob(inputColumn);
                androidx.work.Data emptyData = androidx.work.Data.EMPTY;
                androidx.work.Data input = androidx.work.Data.fromByteArray(inputBytes);
                androidx.work.Data output = androidx.work.Data.fromByteArray(db_statement.getBlob(outputColumn));
                long initialDelay = db_statement.getLong(initialDelayColumn);
                long intervalDuration = db_statement.getLong(intervalDurationColumn);
                long flexDuration = db_statement.getLong(flexDurationColumn);
                int runAttemptCount = (int) db_statement.getLong(runAttemptCountColumn);
                androidx.work.BackoffPolicy backoffPolicy = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.intToBackoffPolicy((int) db_statement.getLong(backoffPolicyColumn));
                long backoffDelayDuration = db_statement.getLong(backoffDelayDurationColumn);
                long lastEnqueueTime = db_statement.getLong(lastEnqueueTimeColumn);
                long minimumRetentionDuration = db_statement.getLong(minimumRetentionDurationColumn);
                // Always -1 for rows from this query, since its WHERE clause requires that value.
                long scheduleRequestedAt = db_statement.getLong(scheduleRequestedAtColumn);
                boolean runInForeground = (int) db_statement.getLong(runInForegroundColumn) != 0;
                androidx.work.OutOfQuotaPolicy outOfQuotaPolicy = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.intToOutOfQuotaPolicy((int) db_statement.getLong(outOfQuotaPolicyColumn));
                int periodCount = (int) db_statement.getLong(periodCountColumn);
                int generation = (int) db_statement.getLong(generationColumn);
                long nextScheduleTimeOverride = db_statement.getLong(nextScheduleTimeOverrideColumn);
                int nextScheduleTimeOverrideGeneration = (int) db_statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                // stop_reason is narrowed to int with no null check, like the other numeric
                // columns.
                int stopReason = (int) db_statement.getLong(stopReasonColumn);
                boolean traceTagIsNull = db_statement.isNull(traceTagColumn);
                Boolean backoffOnSystemInterruptions = null;
                // The null test was made two lines up, so getText runs only for a non-NULL
                // trace_tag.
                String traceTag = traceTagIsNull ? null : db_statement.getText(traceTagColumn);
                Number backoffOnSystemInterruptionsValue;
                if (db_statement.isNull(backoffOnSystemInterruptionsColumn)) {
                    backoffOnSystemInterruptionsValue = null;
                } else {
                    backoffOnSystemInterruptionsValue = (int) db_statement.getLong(backoffOnSystemInterruptionsColumn);
                }
                if (backoffOnSystemInterruptionsValue != null) {
                    backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue.intValue() != 0;
                }
                androidx.work.NetworkType networkType = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.intToNetworkType((int) db_statement.getLong(requiredNetworkTypeColumn));
                // required_network_request is read as a blob with no isNull check and handed to
                // byteArrayToNetworkRequest as it comes.
                androidx.work.impl.utils.NetworkRequestCompat networkRequest = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.byteArrayToNetworkRequest(db_statement.getBlob(requiredNetworkRequestColumn));
                // A flag reads true whenever its low 32 bits are nonzero; a stored -1, for
                // example, gives true.
                boolean requiresCharging = (int) db_statement.getLong(requiresChargingColumn) != 0;
                boolean requiresDeviceIdle = (int) db_statement.getLong(requiresDeviceIdleColumn) != 0;
                boolean requiresBatteryNotLow = (int) db_statement.getLong(requiresBatteryNotLowColumn) != 0;
                boolean requiresStorageNotLow = (int) db_statement.getLong(requiresStorageNotLowColumn) != 0;
                long triggerContentUpdateDelay = db_statement.getLong(triggerContentUpdateDelayColumn);
                long triggerMaxContentDelay = db_statement.getLong(triggerMaxContentDelayColumn);
                // Every row here has a non-empty content_uri_triggers blob, because the WHERE
                // clause drops NULL and zero-length ones before this decode.
                LinkedHashSet contentUriTriggers = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.byteArrayToSetOfTriggers(db_statement.getBlob(contentUriTriggersColumn));
                // Constraints takes the network request first and the network type second, the
                // reverse of the order in which they were read.
                androidx.work.Constraints constraints = new androidx.work.Constraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle,
                        requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay,
                        contentUriTriggers);
                list.add(new androidx.work.impl.model.WorkSpec(id, workState, workerClassName, inputMergerClassName, input, output, initialDelay,
                        intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration,
                        lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy,
                        periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason,
                        traceTag, backoffOnSystemInterruptions));
            }
        } finally {
            db_statement.close();
        }
        // May be empty, for example when no row is in state 0 with schedule_requested_at equal to
        // -1.
        return list;
    }

    /**
     * Selector 16. Returns the ids of workspec rows whose state is not 2, 3 or 5 and that carry
     * the tag bound below. The result is an empty list when there are no such rows.
     */
    private final Object getUnfinishedWorkWithTag(Object arg) throws Exception {
        // The tag comes from a constant below, not from arg, so every call with this selector asks
        // about the same tag; arg supplies only the connection.
        androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) arg;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // IN tests membership, so a work spec listed several times under the same tag in worktag
        // still appears only once in the result.
        androidx.sqlite.SQLiteStatement db_statement = _connection.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)");
        ArrayList list;
        try {
            // The query has a single placeholder, the tag. The tag string goes to l together with
            // the 1 that matches that placeholder.
            db_statement.bindText(1, "NewChapterWorker");
            list = new ArrayList<>();
            while (db_statement.step()) {
                // id is the only selected column, so it is always at index 0.
                list.add(db_statement.getText(0));
            }
        } finally {
            db_statement.close();
        }
        // No ORDER BY is given, so the ids come back in whatever order SQLite returns them.
        return list;
    }

    /**
     * Selector 18. Counts rows that are not in state 2, 3 or 5 and have a non-empty
     * content_uri_triggers. Rows where that column is NULL are not counted.
     */
    private final Object countNonFinishedContentUriTriggerWorkers(Object arg) throws Exception {
        androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) arg;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // The lowercase Select is the same keyword to SQLite. The query has no placeholders, so
        // nothing is bound before step.
        androidx.sqlite.SQLiteStatement db_statement = _connection.prepare("Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)");
        int count;
        try {
            // COUNT(*) without GROUP BY yields exactly one row even on an empty table, and its
            // value is 0 there. The ": 0" arm covers only the case where step reports no row. The
            // long count is narrowed to int.
            count = db_statement.step() ? (int) db_statement.getLong(0) : 0;
        } finally {
            db_statement.close();
        }
        // Returned as a boxed Integer; three matching rows, for example, return 3.
        return count;
    }

    /**
     * Selector 19. Returns TRUE if at least one workspec row is in a state other than 2, 3 or 5,
     * and FALSE otherwise, including for an empty table.
     */
    private final Object hasUnfinishedWork(Object arg) throws Exception {
        androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) arg;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // "COUNT(*) > 0" produces a single 0 or 1. LIMIT 1 applies to that one result row and does
        // not stop the count early.
        androidx.sqlite.SQLiteStatement db_statement = _connection.prepare("SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1");
        boolean hasUnfinishedWork;
        try {
            // A COUNT(*) query always yields one row, so hasRow is expected to be true, and the
            // single value then decides the result.
            boolean hasRow = db_statement.step();
            hasUnfinishedWork = false;
            // FALSE is returned both when no row comes back and when the single value is 0.
            if (hasRow && (int) db_statement.getLong(0) != 0) {
                hasUnfinishedWork = true;
            }
        } finally {
            db_statement.close();
        }
        // Returned boxed; with no matching rows the value is 0 and the result FALSE, and with five
        // it is 1 and the result TRUE.
        return hasUnfinishedWork;
    }

    /**
     * Selector 20. Returns at most 200 rows in state 0, the oldest last_enqueue_time first, mapped
     * the same way as in getRunningWork.
     */
    private final Object getAllEligibleWorkSpecsForScheduling(Object arg) throws Exception {
        androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) arg;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Unlike selector 17, this query has no condition on schedule_requested_at or
        // content_uri_triggers, so it can return any state-0 row up to the limit.
        androidx.sqlite.SQLiteStatement db_statement = _connection.prepare("SELECT * FROM workspec WHERE state=0 ORDER BY last_enqueue_time LIMIT ?");
        // This is the only value bound into the LIMIT placeholder. Raising or lowering it changes
        // how many rows a single call can return.
        long limit = 200;
        ArrayList list;
        try {
            // The 1 is the position of the LIMIT placeholder, the only one in the query.
            db_statement.bindLong(1, limit);
            // The bind comes before these lookups and before the first step, which is when the
            // LIMIT value takes effect.
            int idColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "id");
            int stateColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "state");
            int workerClassNameColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "worker_class_name");
            int inputMergerClassNameColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "input_merger_class_name");
            int inputColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "input");
            int outputColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "output");
            int initialDelayColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "initial_delay");
            int intervalDurationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "interval_duration");
            int flexDurationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "flex_duration");
            int runAttemptCountColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "run_attempt_count");
            int backoffPolicyColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "backoff_policy");
            int backoffDelayDurationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "backoff_delay_duration");
            int lastEnqueueTimeColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "last_enqueue_time");
            int minimumRetentionDurationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "minimum_retention_duration");
            int scheduleRequestedAtColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "schedule_requested_at");
            int runInForegroundColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "run_in_foreground");
            int outOfQuotaPolicyColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "out_of_quota_policy");
            int periodCountColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "period_count");
            int generationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "generation");
            int nextScheduleTimeOverrideColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "next_schedule_time_override");
            int nextScheduleTimeOverrideGenerationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "next_schedule_time_override_generation");
            int stopReasonColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "stop_reason");
            int traceTagColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "trace_tag");
            int backoffOnSystemInterruptionsColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "backoff_on_system_interruptions");
            int requiredNetworkTypeColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "required_network_type");
            int requiredNetworkRequestColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "required_network_request");
            int requiresChargingColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "requires_charging");
            int requiresDeviceIdleColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "requires_device_idle");
            int requiresBatteryNotLowColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "requires_battery_not_low");
            int requiresStorageNotLowColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "requires_storage_not_low");
            int triggerContentUpdateDelayColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "trigger_content_update_delay");
            int triggerMaxContentDelayColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "trigger_max_content_delay");
            int contentUriTriggersColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "content_uri_triggers");
            list = new ArrayList<>();
            // With 250 state-0 rows the loop runs 200 times, and the 50 rows with the latest
            // enqueue times are not returned by this call.
            while (db_statement.step()) {
                String id = db_statement.getText(idColumn);
                androidx.work.WorkInfo.State workState = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.intToState((int) db_statement.getLong(stateColumn));
                String workerClassName = db_statement.getText(workerClassNameColumn);
                String inputMergerClassName = db_statement.getText(inputMergerClassNameColumn);
                byte[] inputBytes = db_statement.getBlob(inputColumn);
                androidx.work.Data emptyData = androidx.work.Data.EMPTY;
                androidx.work.Data input = androidx.work.Data.fromByteArray(inputBytes);
                androidx.work.Data output = androidx.work.Data.fromByteArray(db_statement.getBlob(outputColumn));
                long initialDelay = db_statement.getLong(initialDelayColumn);
                long intervalDuration = db_statement.getLong(intervalDurationColumn);
                long flexDuration = db_statement.getLong(flexDurationColumn);
                int runAttemptCount = (int) db_statement.getLong(runAttemptCountColumn);
                androidx.work.BackoffPolicy backoffPolicy = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.intToBackoffPolicy((int) db_statement.getLong(backoffPolicyColumn));
                long backoffDelayDuration = db_statement.getLong(backoffDelayDurationColumn);
                // last_enqueue_time is both the sort key of the query and a field of every
                // WorkSpec built here.
                long lastEnqueueTime = db_statement.getLong(lastEnqueueTimeColumn);
                long minimumRetentionDuration = db_statement.getLong(minimumRetentionDurationColumn);
                // Unlike selector 17, schedule_requested_at can hold any value here, -1 included.
                long scheduleRequestedAt = db_statement.getLong(scheduleRequestedAtColumn);
                boolean runInForeground = (int) db_statement.getLong(runInForegroundColumn) != 0;
                androidx.work.OutOfQuotaPolicy outOfQuotaPolicy = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.intToOutOfQuotaPolicy((int) db_statement.getLong(outOfQuotaPolicyColumn));
                int periodCount = (int) db_statement.getLong(periodCountColumn);
                int generation = (int) db_statement.getLong(generationColumn);
                long nextScheduleTimeOverride = db_statement.getLong(nextScheduleTimeOverrideColumn);
                int nextScheduleTimeOverrideGeneration = (int) db_statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                int stopReason = (int) db_statement.getLong(stopReasonColumn);
                boolean traceTagIsNull = db_statement.isNull(traceTagColumn);
                Boolean backoffOnSystemInterruptions = null;
                String traceTag = traceTagIsNull ? null : db_statement.getText(traceTagColumn);
                Number backoffOnSystemInterruptionsValue;
                if (db_statement.isNull(backoffOnSystemInterruptionsColumn)) {
                    backoffOnSystemInterruptionsValue = null;
                } else {
                    backoffOnSystemInterruptionsValue = (int) db_statement.getLong(backoffOnSystemInterruptionsColumn);
                }
                if (backoffOnSystemInterruptionsValue != null) {
                    backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue.intValue() != 0;
                }
                androidx.work.NetworkType networkType = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.intToNetworkType((int) db_statement.getLong(requiredNetworkTypeColumn));
                androidx.work.impl.utils.NetworkRequestCompat networkRequest = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.byteArrayToNetworkRequest(db_statement.getBlob(requiredNetworkRequestColumn));
                boolean requiresCharging = (int) db_statement.getLong(requiresChargingColumn) != 0;
                boolean requiresDeviceIdle = (int) db_statement.getLong(requiresDeviceIdleColumn) != 0;
                boolean requiresBatteryNotLow = (int) db_statement.getLong(requiresBatteryNotLowColumn) != 0;
                boolean requiresStorageNotLow = (int) db_statement.getLong(requiresStorageNotLowColumn) != 0;
                long triggerContentUpdateDelay = db_statement.getLong(triggerContentUpdateDelayColumn);
                long triggerMaxContentDelay = db_statement.getLong(triggerMaxContentDelayColumn);
                // Rows with a NULL or empty content_uri_triggers also reach this decode, because
                // this query does not filter on that column.
                LinkedHashSet contentUriTriggers = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.byteArrayToSetOfTriggers(db_statement.getBlob(contentUriTriggersColumn));
                androidx.work.Constraints constraints = new androidx.work.Constraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle,
                        requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay,
                        contentUriTriggers);
                list.add(new androidx.work.impl.model.WorkSpec(id, workState, workerClassName, inputMergerClassName, input, output, initialDelay,
                        intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration,
                        lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy,
                        periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason,
                        traceTag, backoffOnSystemInterruptions));
            }
        } finally {
            db_statement.close();
        }
        // Holds at most 200 WorkSpecs, the oldest enqueue time first.
        return list;
    }

    /**
     * Selector 21. Sets schedule_requested_at to -1 on every row whose state is not 2, 3 or 5,
     * including rows that already hold -1.
     */
    private final Object resetScheduledState(Object arg) throws Exception {
        androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) arg;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Rows in state 2, 3 or 5 keep whatever schedule_requested_at they had.
        androidx.sqlite.SQLiteStatement db_statement = _connection.prepare("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)");
        int changes;
        try {
            // step is called once and its result is not used. The value returned by the method comes
            // from getTotalChangedRows on the same connection, read before the statement is closed.
            db_statement.step();
            changes = androidx.room.util.ConnectionUtilAndContextCompat.getTotalChangedRows(_connection);
        } finally {
            db_statement.close();
        }
        return changes;
    }

    /**
     * Single entry point for all selectors. Both the type arg must have and the type of the result
     * depend on the selector. The result is a List for 2, 3, 5, 12, 14, 15, 16, 17 and 20, a
     * HistoryItem or null for 6, a String for 1 and 8, and a dispatcher or null for 0. It is a Set
     * for 11, Unit for 13, a boxed count for 4, 7, 18 and 21, and a Boolean for 10, 19 and any
     * unknown selector. Selector 9 always throws.
     */
    @Override
    public final Object invoke(Object arg) {
        try {
            // Each case casts arg to the type that case expects. A mismatch throws
            // ClassCastException, which leaves through the catch below unchanged.
            switch (selector) {
                // Selector 0 picks a CoroutineDispatcher out of a context element; an element of
                // any other kind gives null.
                case 0:
                    {
                        // An arg that is not a CoroutineContext.Element throws ClassCastException
                        // here.
                        kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) arg;
                        // A null arg passes the cast and fails instanceof, so it returns null, the
                        // same result as for an element of any other type.
                        return element instanceof kotlinx.coroutines.CoroutineDispatcher ? (kotlinx.coroutines.CoroutineDispatcher) element : null;
                    }
                case 1:
                    {
                        // A non-entry arg fails this cast; a null one passes it and is stopped by
                        // the check on the next line under the name <destruct>.
                        Map.Entry entry = (Map.Entry) arg;
                        Intrinsics.checkNotNullParameter(entry, "<destruct>");
                        // A key that is not a String throws ClassCastException here.
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        // This formats an entry as "key : value". For key "a" and value new
                        // Object[]{1, 2} the result is "a : [1, 2]". A null key or value appears
                        // as "null", for example "null : null".
                        StringBuilder builder = new StringBuilder().append(key).append(" : ");
                        // Arrays of reference types all match, because String[] and similar arrays
                        // are also Object[]. Only the outer array is expanded; a nested array
                        // inside it is shown by its own toString.
                        if (value instanceof Object[]) {
                            value = Arrays.toString((Object[]) value);
                            // Arrays.toString of a non-null array never returns null, so this
                            // check always passes here.
                            Intrinsics.checkNotNullExpressionValue(value, "toString(...)");
                        }
                        // A primitive array such as int[] is not an Object[], so it reaches append
                        // unexpanded and prints by its default toString rather than its elements.
                        return builder.append(value).toString();
                    }
                // Cases 2 through 7 cast arg to a connection with no null check, so a null arg
                // fails with NullPointerException at prepare.
                case 2:
                    {
                        // Selector 2. Returns all novel rows sorted by name. SQLite sorts NULL
                        // names first in ascending order.
                        androidx.sqlite.SQLiteStatement db_statement = ((androidx.sqlite.SQLiteConnection) arg).prepare("SELECT * FROM novel ORDER BY name ASC");
                        ArrayList list;
                        try {
                            // Thirteen positions are looked up by name. Their order differs from
                            // the insert order in EntityWriter, which does not matter because each
                            // read below uses its own index.
                            int idColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "id");
                            int sourceIdColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "sourceId");
                            int nameColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "name");
                            int coverColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "cover");
                            int urlColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "url");
                            int statusColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "status");
                            int summaryColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "summary");
                            int alternateNamesColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "alternateNames");
                            int authorsColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "authors");
                            int genresColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "genres");
                            int ratingColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "rating");
                            int yearColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "year");
                            // getColumnIndexOrThrow fails if any of these thirteen names is
                            // missing from the novel table, before the first row is read.
                            int lastKnownChapterCountColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "lastKnownChapterCount");
                            list = new ArrayList<>();
                            // Each step yields one novel row in name order, and the loop builds
                            // and adds one LibraryItem per row.
                            while (db_statement.step()) {
                                // The url is read first because it is the LibraryItem constructor
                                // argument. A NULL column passes null to the constructor.
                                String url = db_statement.isNull(urlColumn) ? null : db_statement.getText(urlColumn);
                                LibraryItem novel = new LibraryItem(url);
                                // id and sourceId are read with no isNull check, unlike the text
                                // columns, each of which is tested before getText.
                                novel.id = db_statement.getLong(idColumn);
                                // sourceId is narrowed to int; a stored 4294967298, for example,
                                // becomes 2.
                                novel.sourceId = (int) db_statement.getLong(sourceIdColumn);
                                if (db_statement.isNull(nameColumn)) {
                                    novel.name = null;
                                } else {
                                    novel.name = db_statement.getText(nameColumn);
                                }
                                if (db_statement.isNull(coverColumn)) {
                                    novel.cover = null;
                                } else {
                                    novel.cover = db_statement.getText(coverColumn);
                                }
                                if (db_statement.isNull(statusColumn)) {
                                    novel.status = null;
                                } else {
                                    novel.status = db_statement.getText(statusColumn);
                                }
                                if (db_statement.isNull(summaryColumn)) {
                                    novel.summary = null;
                                } else {
                                    novel.summary = db_statement.getText(summaryColumn);
                                }
                                // A NULL column hands null to stringToList, and its result is stored as is.
                                novel.alternateNames = androidx.room.util.StatementUtilAndListConverter.stringToList(db_statement.isNull(alternateNamesColumn) ? null : db_statement.getText(alternateNamesColumn));
                                novel.authors = androidx.room.util.StatementUtilAndListConverter.stringToList(db_statement.isNull(authorsColumn) ? null : db_statement.getText(authorsColumn));
                                novel.genres = androidx.room.util.StatementUtilAndListConverter.stringToList(db_statement.isNull(genresColumn) ? null : db_statement.getText(genresColumn));
                                // The rating is read as a double and narrowed to float, so values
                                // with more precision than a float can hold are rounded.
                                novel.rating = (float) db_statement.getDouble(ratingColumn);
                                // year and lastKnownChapterCount are narrowed from long to int,
                                // which keeps only the low 32 bits of the stored value.
                                novel.year = (int) db_statement.getLong(yearColumn);
                                // lastKnownChapterCount is the last column read. It exists in
                                // novel but is not among novelmetadata's insert columns in
                                // EntityWriter.
                                novel.lastKnownChapterCount = (int) db_statement.getLong(lastKnownChapterCountColumn);
                                // Each row yields a new LibraryItem, so no two list entries share
                                // an object.
                                list.add(novel);
                            }
                        } finally {
                            db_statement.close();
                        }
                        // Empty when the novel table has no rows; otherwise sorted by name.
                        return list;
                    }
                case 3:
                    {
                        // Selector 3. Same mapping as selector 2 but with no ORDER BY, so the row
                        // order is whatever SQLite returns.
                        androidx.sqlite.SQLiteStatement db_statement = ((androidx.sqlite.SQLiteConnection) arg).prepare("SELECT * FROM novel");
                        ArrayList list;
                        try {
                            // These lookups and the row reads below repeat case 2 line for line,
                            // and only the SQL differs, so a change to one mapping belongs in the
                            // other too.
                            int idColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "id");
                            int sourceIdColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "sourceId");
                            int nameColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "name");
                            int coverColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "cover");
                            int urlColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "url");
                            int statusColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "status");
                            int summaryColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "summary");
                            int alternateNamesColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "alternateNames");
                            int authorsColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "authors");
                            int genresColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "genres");
                            int ratingColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "rating");
                            int yearColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "year");
                            int lastKnownChapterCountColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "lastKnownChapterCount");
                            list = new ArrayList<>();
                            while (db_statement.step()) {
                                String url = db_statement.isNull(urlColumn) ? null : db_statement.getText(urlColumn);
                                LibraryItem novel = new LibraryItem(url);
                                // As in selector 2, id stays a long and is not narrowed, unlike
                                // sourceId on the next line.
                                novel.id = db_statement.getLong(idColumn);
                                novel.sourceId = (int) db_statement.getLong(sourceIdColumn);
                                if (db_statement.isNull(nameColumn)) {
                                    novel.name = null;
                                } else {
                                    novel.name = db_statement.getText(nameColumn);
                                }
                                if (db_statement.isNull(coverColumn)) {
                                    novel.cover = null;
                                } else {
                                    novel.cover = db_statement.getText(coverColumn);
                                }
                                if (db_statement.isNull(statusColumn)) {
                                    novel.status = null;
                                } else {
                                    novel.status = db_statement.getText(statusColumn);
                                }
                                if (db_statement.isNull(summaryColumn)) {
                                    novel.summary = null;
                                } else {
                                    novel.summary = db_statement.getText(summaryColumn);
                                }
                                novel.alternateNames = androidx.room.util.StatementUtilAndListConverter.stringToList(db_statement.isNull(alternateNamesColumn) ? null : db_statement.getText(alternateNamesColumn));
                                novel.authors = androidx.room.util.StatementUtilAndListConverter.stringToList(db_statement.isNull(authorsColumn) ? null : db_statement.getText(authorsColumn));
                                novel.genres = androidx.room.util.StatementUtilAndListConverter.stringToList(db_statement.isNull(genresColumn) ? null : db_statement.getText(genresColumn));
                                novel.rating = (float) db_statement.getDouble(ratingColumn);
                                novel.year = (int) db_statement.getLong(yearColumn);
                                novel.lastKnownChapterCount = (int) db_statement.getLong(lastKnownChapterCountColumn);
                                list.add(novel);
                            }
                        } finally {
                            db_statement.close();
                        }
                        // The list length equals the number of rows in novel, zero included.
                        return list;
                    }
                case 4:
                    {
                        androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) arg;
                        // Selector 4. The WHERE clause limits the update to rows that still have
                        // content; rows already NULL are left alone. The value returned comes from
                        // getTotalChangedRows on the connection.
                        androidx.sqlite.SQLiteStatement db_statement = _connection.prepare("UPDATE readhistory SET content = NULL WHERE content IS NOT NULL");
                        try {
                            // The UPDATE runs in this single step and produces no result row.
                            db_statement.step();
                            // The count is read before finally closes the statement, as in
                            // resetScheduledState.
                            return androidx.room.util.ConnectionUtilAndContextCompat.getTotalChangedRows(_connection);
                        } finally {
                            db_statement.close();
                        }
                    }
                case 5:
                    {
                        // The correlated subquery keeps only rows whose timestamp equals the
                        // latest timestamp for their own novelUrl. GROUP BY then leaves one row
                        // per novelUrl, and the newest 100 groups come back first. If two rows of
                        // one novelUrl share that latest timestamp, both pass the WHERE and SQLite
                        // keeps one of them for the bare columns, with no fixed rule for which. A
                        // row with a NULL novelUrl never passes, because "novelUrl = r.novelUrl"
                        // is not true for NULL, so the subquery gives NULL and "timestamp = NULL"
                        // is not true either.
                        androidx.sqlite.SQLiteStatement db_statement = ((androidx.sqlite.SQLiteConnection) arg)
                                .prepare("SELECT url, novelUrl, NULL AS content, name, updated, id, position, readerOffset, timestamp, cover, novelName, sourceId FROM readhistory r WHERE timestamp = (SELECT MAX(timestamp) FROM readhistory WHERE novelUrl = r.novelUrl) GROUP BY novelUrl ORDER BY timestamp DESC LIMIT 100");
                        ArrayList list;
                        try {
                            list = new ArrayList<>();
                            // Example: rows for novel A at timestamps 10 and 30 and a row for
                            // novel B at 20 give two items. A's row at 30 comes first and B's at
                            // 20 second, while A's row at 10 fails the subquery test.
                            while (db_statement.step()) {
                                // Fields are read by position, and the positions follow the select
                                // list above (url is 0 through sourceId at 11). Adding, removing
                                // or reordering a column in that list shifts every index below
                                // without any error at compile time.
                                HistoryItem historyItem = new HistoryItem();
                                if (db_statement.isNull(0)) {
                                    historyItem.url = null;
                                } else {
                                    historyItem.url = db_statement.getText(0);
                                }
                                if (db_statement.isNull(1)) {
                                    historyItem.novelUrl = null;
                                } else {
                                    historyItem.novelUrl = db_statement.getText(1);
                                }
                                // The query selects NULL AS content, so this branch always takes
                                // the null arm and content is always null in this result. Full
                                // rows, content included, come only from selector 6.
                                if (db_statement.isNull(2)) {
                                    historyItem.content = null;
                                } else {
                                    historyItem.content = db_statement.getText(2);
                                }
                                if (db_statement.isNull(3)) {
                                    historyItem.name = null;
                                } else {
                                    historyItem.name = db_statement.getText(3);
                                }
                                if (db_statement.isNull(4)) {
                                    historyItem.updated = null;
                                } else {
                                    historyItem.updated = db_statement.getText(4);
                                }
                                // The id is read as a double and narrowed to float. A float holds
                                // every integer only up to 16,777,216; for example, an id of
                                // 16,777,217 is stored as 16,777,216.
                                historyItem.id = (float) db_statement.getDouble(5);
                                // position and readerOffset are narrowed from long to int; a
                                // stored 4294967296 for either reads as 0.
                                historyItem.position = (int) db_statement.getLong(6);
                                historyItem.readerOffset = (int) db_statement.getLong(7);
                                // timestamp stays a long, so it is copied without loss; it is also
                                // the value the query sorted on.
                                historyItem.timestamp = db_statement.getLong(8);
                                if (db_statement.isNull(9)) {
                                    historyItem.cover = null;
                                } else {
                                    historyItem.cover = db_statement.getText(9);
                                }
                                if (db_statement.isNull(10)) {
                                    historyItem.novelName = null;
                                } else {
                                    historyItem.novelName = db_statement.getText(10);
                                }
                                historyItem.sourceId = (int) db_statement.getLong(11);
                                list.add(historyItem);
                            }
                        } finally {
                            db_statement.close();
                        }
                        // At most 100 items, one per novelUrl, newest first.
                        return list;
                    }
                case 6:
                    {
                        // The inner join drops history rows whose novelUrl matches no novel url,
                        // and LIMIT 1 keeps only the newest remaining row; when rows tie on that
                        // timestamp, SQLite picks one.
                        androidx.sqlite.SQLiteStatement db_statement = ((androidx.sqlite.SQLiteConnection) arg)
                                .prepare("SELECT r.* FROM readhistory r INNER JOIN novel n ON r.novelUrl = n.url ORDER BY timestamp DESC LIMIT 1");
                        HistoryItem historyItem;
                        try {
                            // Unlike case 5, these positions are found by name, so r.* may list
                            // readhistory's columns in any order.
                            int urlColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "url");
                            int novelUrlColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "novelUrl");
                            int contentColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "content");
                            int nameColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "name");
                            int updatedColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "updated");
                            int idColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "id");
                            int positionColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "position");
                            int readerOffsetColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "readerOffset");
                            int timestampColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "timestamp");
                            int coverColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "cover");
                            int novelNameColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "novelName");
                            int sourceIdColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "sourceId");
                            // Only the first row is read. With no matching rows the result is null
                            // rather than an empty item.
                            if (db_statement.step()) {
                                historyItem = new HistoryItem();
                                if (db_statement.isNull(urlColumn)) {
                                    historyItem.url = null;
                                } else {
                                    historyItem.url = db_statement.getText(urlColumn);
                                }
                                if (db_statement.isNull(novelUrlColumn)) {
                                    historyItem.novelUrl = null;
                                } else {
                                    historyItem.novelUrl = db_statement.getText(novelUrlColumn);
                                }
                                if (db_statement.isNull(contentColumn)) {
                                    historyItem.content = null;
                                } else {
                                    historyItem.content = db_statement.getText(contentColumn);
                                }
                                if (db_statement.isNull(nameColumn)) {
                                    historyItem.name = null;
                                } else {
                                    historyItem.name = db_statement.getText(nameColumn);
                                }
                                if (db_statement.isNull(updatedColumn)) {
                                    historyItem.updated = null;
                                } else {
                                    historyItem.updated = db_statement.getText(updatedColumn);
                                }
                                historyItem.id = (float) db_statement.getDouble(idColumn);
                                historyItem.position = (int) db_statement.getLong(positionColumn);
                                historyItem.readerOffset = (int) db_statement.getLong(readerOffsetColumn);
                                historyItem.timestamp = db_statement.getLong(timestampColumn);
                                if (db_statement.isNull(coverColumn)) {
                                    historyItem.cover = null;
                                } else {
                                    historyItem.cover = db_statement.getText(coverColumn);
                                }
                                if (db_statement.isNull(novelNameColumn)) {
                                    historyItem.novelName = null;
                                } else {
                                    historyItem.novelName = db_statement.getText(novelNameColumn);
                                }
                                historyItem.sourceId = (int) db_statement.getLong(sourceIdColumn);
                            } else {
                                historyItem = null;
                            }
                        } finally {
                            db_statement.close();
                        }
                        // A HistoryItem for the newest row, or null when no readhistory row joins
                        // to a novel.
                        return historyItem;
                    }
                case 7:
                    {
                        androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) arg;
                        // Selector 7. There is no WHERE clause, so every readhistory row is
                        // removed.
                        androidx.sqlite.SQLiteStatement db_statement = _connection.prepare("DELETE FROM readhistory");
                        try {
                            db_statement.step();
                            // The count is taken through the connection and read before the
                            // statement is closed.
                            return androidx.room.util.ConnectionUtilAndContextCompat.getTotalChangedRows(_connection);
                        } finally {
                            db_statement.close();
                        }
                    }
                case 8:
                    {
                        androidx.work.impl.constraints.controllers.ConstraintController controller = (androidx.work.impl.constraints.controllers.ConstraintController) arg;
                        // A non-controller arg fails in the cast above; a null one is stopped here
                        // under the name it.
                        Intrinsics.checkNotNullParameter(controller, "it");
                        // For an anonymous class getSimpleName gives an empty string. Two classes
                        // with the same simple name in different packages give the same string.
                        return controller.getClass().getSimpleName();
                    }
                case 9:
                    // A wrong type throws ClassCastException and a null config throws in this
                    // check, so every input ends in an exception of some kind.
                    Intrinsics.checkNotNullParameter((androidx.room.DatabaseConfiguration) arg, "config");
                    // Selector 9 never returns a value. After the check on config, it always ends
                    // in this throw.
                    throw new NotImplementedError();
                // Selectors 10 and 11 take a statement the caller prepared, not a connection.
                case 10:
                    {
                        // Each call advances the caller's statement by one row; a true result
                        // means a row is now current.
                        androidx.sqlite.SQLiteStatement db_statement = (androidx.sqlite.SQLiteStatement) arg;
                        Intrinsics.checkNotNullParameter(db_statement, "it");
                        // This case neither opens nor closes the statement, so closing it stays
                        // with the caller. The boolean from step is returned boxed.
                        return db_statement.step();
                    }
                case 11:
                    {
                        androidx.sqlite.SQLiteStatement db_statement = (androidx.sqlite.SQLiteStatement) arg;
                        Intrinsics.checkNotNullParameter(db_statement, "statement");
                        // Collects into a set, so repeated values count once: rows holding 3, 3
                        // and 7 give {3, 7}.
                        SetBuilder values = new SetBuilder();
                        // Reads until step returns false, so the caller's statement is left past
                        // its last row.
                        while (db_statement.step()) {
                            // The first column of each row is narrowed from long to int before it
                            // is added. As in selector 10, the statement is not closed here.
                            values.add((int) db_statement.getLong(0));
                        }
                        // The collected values are passed to SetsKt.build, and its result is what this
                        // selector returns. With no rows, the collection passed is empty.
                        return SetsKt.build(values);
                    }
                case 12:
                    {
                        androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) arg;
                        Intrinsics.checkNotNullParameter(_connection, "_connection");
                        // Selector 12. DISTINCT makes each work_spec_id appear once, however many
                        // SystemIdInfo rows share it.
                        androidx.sqlite.SQLiteStatement db_statement = _connection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                        ArrayList list;
                        try {
                            list = new ArrayList<>();
                            while (db_statement.step()) {
                                // work_spec_id is the only selected column, so it is read from
                                // index 0 as text.
                                list.add(db_statement.getText(0));
                            }
                        } finally {
                            db_statement.close();
                        }
                        // Empty when SystemIdInfo has no rows.
                        return list;
                    }
                case 13:
                    {
                        androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) arg;
                        Intrinsics.checkNotNullParameter(_connection, "_connection");
                        // Every WorkProgress row is deleted, since there is no WHERE clause.
                        androidx.sqlite.SQLiteStatement db_statement = _connection.prepare("DELETE FROM WorkProgress");
                        try {
                            // The number of deleted rows is not read, unlike in cases 4 and 7.
                            db_statement.step();
                        } finally {
                            db_statement.close();
                        }
                        // The same constant is returned whether the delete removed any rows or
                        // none.
                        return Unit.INSTANCE;
                    }
                case 14:
                    {
                        androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) arg;
                        Intrinsics.checkNotNullParameter(_connection, "_connection");
                        // Selector 14. Returns rows in state 0 whose schedule_requested_at is
                        // anything other than -1, mapped the same way as in b, with no fixed
                        // order.
                        androidx.sqlite.SQLiteStatement db_statement = _connection.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1");
                        ArrayList list;
                        try {
                            // The <>-1 test is not true for a NULL schedule_requested_at, so rows
                            // holding NULL are left out along with those holding -1.
                            int idColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "id");
                            int stateColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "state");
                            int workerClassNameColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "worker_class_name");
                            int inputMergerClassNameColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "input_merger_class_name");
                            int inputColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "input");
                            int outputColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "output");
                            int initialDelayColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "initial_delay");
                            int intervalDurationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "interval_duration");
                            int flexDurationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "flex_duration");
                            int runAttemptCountColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "run_attempt_count");
                            int backoffPolicyColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "backoff_policy");
                            int backoffDelayDurationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "backoff_delay_duration");
                            int lastEnqueueTimeColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "last_enqueue_time");
                            int minimumRetentionDurationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "minimum_retention_duration");
                            int scheduleRequestedAtColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "schedule_requested_at");
                            int runInForegroundColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "run_in_foreground");
                            int outOfQuotaPolicyColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "out_of_quota_policy");
                            int periodCountColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "period_count");
                            int generationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "generation");
                            int nextScheduleTimeOverrideColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "next_schedule_time_override");
                            int nextScheduleTimeOverrideGenerationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "next_schedule_time_override_generation");
                            int stopReasonColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "stop_reason");
                            int traceTagColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "trace_tag");
                            int backoffOnSystemInterruptionsColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "backoff_on_system_interruptions");
                            int requiredNetworkTypeColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "required_network_type");
                            int requiredNetworkRequestColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "required_network_request");
                            int requiresChargingColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "requires_charging");
                            int requiresDeviceIdleColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "requires_device_idle");
                            int requiresBatteryNotLowColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "requires_battery_not_low");
                            int requiresStorageNotLowColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "requires_storage_not_low");
                            int triggerContentUpdateDelayColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "trigger_content_update_delay");
                            int triggerMaxContentDelayColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "trigger_max_content_delay");
                            int contentUriTriggersColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(db_statement, "content_uri_triggers");
                            list = new ArrayList<>();
                            // Rows come in whatever order SQLite produces, and the list keeps that
                            // order.
                            while (db_statement.step()) {
                                String id = db_statement.getText(idColumn);
                                androidx.work.WorkInfo.State workState = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.intToState((int) db_statement.getLong(stateColumn));
                                String workerClassName = db_statement.getText(workerClassNameColumn);
                                String inputMergerClassName = db_statement.getText(inputMergerClassNameColumn);
                                byte[] inputBytes = db_statement.getBlob(inputColumn);
                                androidx.work.Data emptyData = androidx.work.Data.EMPTY;
                                androidx.work.Data input = androidx.work.Data.fromByteArray(inputBytes);
                                androidx.work.Data output = androidx.work.Data.fromByteArray(db_statement.getBlob(outputColumn));
                                long initialDelay = db_statement.getLong(initialDelayColumn);
                                long intervalDuration = db_statement.getLong(intervalDurationColumn);
                                long flexDuration = db_statement.getLong(flexDurationColumn);
                                int runAttemptCount = (int) db_statement.getLong(runAttemptCountColumn);
                                androidx.work.BackoffPolicy backoffPolicy = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.intToBackoffPolicy((int) db_statement.getLong(backoffPolicyColumn));
                                long backoffDelayDuration = db_statement.getLong(backoffDelayDurationColumn);
                                long lastEnqueueTime = db_statement.getLong(lastEnqueueTimeColumn);
                                long minimumRetentionDuration = db_statement.getLong(minimumRetentionDurationColumn);
                                // Never -1 for rows from this query, given its WHERE clause; any
                                // other value, including 0, can appear.
                                long scheduleRequestedAt = db_statement.getLong(scheduleRequestedAtColumn);
                                boolean runInForeground = (int) db_statement.getLong(runInForegroundColumn) != 0;
                                androidx.work.OutOfQuotaPolicy outOfQuotaPolicy = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.intToOutOfQuotaPolicy((int) db_statement.getLong(outOfQuotaPolicyColumn));
                                int periodCount = (int) db_statement.getLong(periodCountColumn);
                                int generation = (int) db_statement.getLong(generationColumn);
                                long nextScheduleTimeOverride = db_statement.getLong(nextScheduleTimeOverrideColumn);
                                int nextScheduleTimeOverrideGeneration = (int) db_statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                                int stopReason = (int) db_statement.getLong(stopReasonColumn);
                                // trace_tag follows the same null rule as in b, written inline.
                                String traceTag = db_statement.isNull(traceTagColumn) ? null : db_statement.getText(traceTagColumn);
                                Number backoffOnSystemInterruptionsValue;
                                if (db_statement.isNull(backoffOnSystemInterruptionsColumn)) {
                                    backoffOnSystemInterruptionsValue = null;
                                } else {
                                    backoffOnSystemInterruptionsValue = (int) db_statement.getLong(backoffOnSystemInterruptionsColumn);
                                }
                                // This gives the same three outcomes as the if-chain in b: null
                                // for a NULL column, FALSE for 0 and TRUE for any other value.
                                Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue != null
                                        ? Boolean.valueOf(backoffOnSystemInterruptionsValue.intValue() != 0) : null;
                                androidx.work.NetworkType networkType = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.intToNetworkType((int) db_statement.getLong(requiredNetworkTypeColumn));
                                androidx.work.impl.utils.NetworkRequestCompat networkRequest = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.byteArrayToNetworkRequest(db_statement.getBlob(requiredNetworkRequestColumn));
                                boolean requiresCharging = (int) db_statement.getLong(requiresChargingColumn) != 0;
                                boolean requiresDeviceIdle = (int) db_statement.getLong(requiresDeviceIdleColumn) != 0;
                                boolean requiresBatteryNotLow = (int) db_statement.getLong(requiresBatteryNotLowColumn) != 0;
                                boolean requiresStorageNotLow = (int) db_statement.getLong(requiresStorageNotLowColumn) != 0;
                                long triggerContentUpdateDelay = db_statement.getLong(triggerContentUpdateDelayColumn);
                                long triggerMaxContentDelay = db_statement.getLong(triggerMaxContentDelayColumn);
                                LinkedHashSet contentUriTriggers = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.byteArrayToSetOfTriggers(db_statement.getBlob(contentUriTriggersColumn));
                                // Laid out differently from the other mappings but passes the same
                                // nine arguments in the same order.
                                androidx.work.Constraints constraints = new androidx.work.Constraints(networkRequest, networkType, requiresCharging,
                                        requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow,
                                        triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                                list.add(new androidx.work.impl.model.WorkSpec(id, workState, workerClassName, inputMergerClassName, input, output,
                                        initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount,
                                        backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration,
                                        scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation,
                                        nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag,
                                        backoffOnSystemInterruptions));
                            }
                        } finally {
                            db_statement.close();
                        }
                        // Empty when no state-0 row has a schedule_requested_at other than -1.
                        return list;
                    }
                // Selectors 15 to 21 pass arg unchanged to a private method that does its own cast
                // and null check; checked exceptions from those methods end in the catch below.
                case 15:
                    return getRunningWork(arg);
                case 16:
                    return getUnfinishedWorkWithTag(arg);
                case 17:
                    return getEligibleWorkForSchedulingWithContentUris(arg);
                case 18:
                    return countNonFinishedContentUriTriggerWorkers(arg);
                case 19:
                    return hasUnfinishedWork(arg);
                case 20:
                    return getAllEligibleWorkSpecsForScheduling(arg);
                case 21:
                    return resetScheduledState(arg);
                default:
                    // For any selector outside 0 to 21, invoke only reports whether arg is null,
                    // returned as a boxed Boolean.
                    return arg == null;
            }
        } catch (Throwable throwable) {
            // The catch takes every Throwable, checked or not, including Errors, and rethrow
            // passes it on without wrapping it. Writing it as "throw rethrow(...)" lets the
            // compiler see that this path ends, because rethrow never returns normally.
            throw rethrow(throwable);
        }
    }

    // The argument is not used; this form always runs the "config" body.
    public QueryDispatcher(androidx.room.RoomDatabase ignored) {
        // Fixes the selector at 9, so invoke on this instance always checks its config argument
        // and then throws NotImplementedError.
        selector = 9;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException can come from this line.
        // At the call site T is inferred as RuntimeException, which is how invoke can declare no
        // checked exceptions while b, d, e, g, h, k and l declare Exception.
        throw (T) thrown;
    }
}
