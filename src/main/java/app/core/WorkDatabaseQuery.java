/*
 * Runs one of a fixed set of single-parameter SQLite statements against the connection handed to
 * invoke. The statements cover chapter, chaptermetadata, novel, novelmetadata and readhistory
 * tables as well as the work tables dependency, Preference, SystemIdInfo, workname, WorkProgress
 * and workspec. The constructor stores arg and opId. Invoke casts its argument to an
 * androidx.sqlite SQLiteConnection, prepares the statement picked by opId, binds arg as parameter
 * 1 and steps it. It then maps the result to an entity, a list, a Boolean, an Integer count, Unit
 * or null, and closes the statement in a finally block. Besides the two final fields there is no
 * state, and any throwable leaves invoke unwrapped through sneakyThrow.
 */
package app.core;

import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.NetworkType;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import model.ChapterEntity;
import model.ChapterMetadataEntity;
import model.HistoryItem;
import model.LibraryItem;
import model.NovelMetadataEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.work.impl.model.WorkSpec;

/**
 * One instance runs one fixed query, chosen by opId, with arg as its only bound parameter; invoke
 * dispatches on opId.
 */
public final class WorkDatabaseQuery implements Function1 {
    /**
     * Selects the query that invoke runs; see the switch in invoke for the values in use.
     */
    public final int opId;
    /**
     * Bound as parameter 1 of whichever statement opId selects; depending on the case it holds a
     * URL, a novel URL, a work spec id, a work name or a preference key. Cases 0 through 12 bind
     * SQL NULL when it is null, while cases 13 through 28 and the default query pass it straight
     * to bindText with no null branch.
     */
    public final String arg;

    /**
     * Note the parameter order, arg before opId. Nothing is validated here, so an opId outside 0
     * to 28 is accepted and later selects the default workname query at the end of invoke.
     */
    public WorkDatabaseQuery(String arg, int opId) {
        this.opId = opId;
        this.arg = arg;
    }

    /**
     * Backs opId 10: finds the readhistory row whose url equals arg and maps it into a
     * HistoryItem, or returns null when no row matches; if several rows shared the url only the
     * first stepped one would be read.
     */
    private Object readHistoryByUrl(Object db) throws Exception {
        // The cast and prepare happen before the try, so the finally block only ever runs when
        // there is a prepared statement to close; a ClassCastException here still escapes invoke
        // through sneakyThrow.
        androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) db).prepare("SELECT * FROM readhistory WHERE url=?");
        String arg = this.arg;
        try {
            // A null arg binds SQL NULL, and because url=NULL is never true in SQL the lookup then
            // finds no row and the method returns null rather than failing.
            if (arg == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, arg);
            }
            // Columns are located by name in the SELECT * result, so the mapping does not depend
            // on the table's column order; getColumnIndexOrThrow throws for a missing column,
            // which happens before any row is stepped, even when no row would match.
            int urlColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "url");
            int novelUrlColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "novelUrl");
            int contentColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "content");
            int nameColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "name");
            int updatedColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "updated");
            int idColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "id");
            int positionColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "position");
            int readerOffsetColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "readerOffset");
            int timestampColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "timestamp");
            int coverColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "cover");
            int novelNameColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "novelName");
            int sourceIdColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "sourceId");
            // A single step reads at most the first matching row; the statement is closed
            // afterwards without draining any further rows.
            boolean hasRow = statement.step();
            HistoryItem history = null;
            if (hasRow) {
                history = new HistoryItem();
                // Each text column is checked with isNull first so a SQL NULL becomes a Java null
                // instead of being read as text; the same pattern repeats for every nullable
                // string field below.
                if (statement.isNull(urlColumn)) {
                    history.url = null;
                } else {
                    history.url = statement.getText(urlColumn);
                }
                if (statement.isNull(novelUrlColumn)) {
                    history.novelUrl = null;
                } else {
                    history.novelUrl = statement.getText(novelUrlColumn);
                }
                if (statement.isNull(contentColumn)) {
                    history.content = null;
                } else {
                    history.content = statement.getText(contentColumn);
                }
                if (statement.isNull(nameColumn)) {
                    history.name = null;
                } else {
                    history.name = statement.getText(nameColumn);
                }
                if (statement.isNull(updatedColumn)) {
                    history.updated = null;
                } else {
                    history.updated = statement.getText(updatedColumn);
                }
                // id is read as a double and narrowed to float, which has a 24-bit mantissa, so
                // integer ids above 16777216 can change, e.g. 16777217 comes back as 16777216.0.
                history.id = (float) statement.getDouble(idColumn);
                // position and readerOffset are narrowed from long to int, which keeps only the
                // low 32 bits, e.g. a stored 4294967297 becomes 1; timestamp on the next line
                // keeps the full long.
                history.position = (int) statement.getLong(positionColumn);
                history.readerOffset = (int) statement.getLong(readerOffsetColumn);
                history.timestamp = statement.getLong(timestampColumn);
                if (statement.isNull(coverColumn)) {
                    history.cover = null;
                } else {
                    history.cover = statement.getText(coverColumn);
                }
                if (statement.isNull(novelNameColumn)) {
                    history.novelName = null;
                } else {
                    history.novelName = statement.getText(novelNameColumn);
                }
                history.sourceId = (int) statement.getLong(sourceIdColumn);
            }
            // Returns the HistoryItem or null; the finally block closes the statement after the
            // return value has been computed.
            return history;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs opId 12: returns the newest readhistory entry for the novel URL in arg. ORDER BY
     * timestamp DESC LIMIT 1 makes the single step land on the row with the largest timestamp,
     * e.g. timestamps 100, 300 and 200 yield the 300 row; with no entries the result is null.
     */
    private Object latestReadHistoryByNovelUrl(Object db) throws Exception {
        androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) db).prepare("SELECT * FROM readhistory where novelUrl=? ORDER BY timestamp DESC LIMIT 1");
        String arg = this.arg;
        try {
            // As in readHistoryByUrl, a null arg binds SQL NULL and novelUrl=NULL matches nothing,
            // so the result is null.
            if (arg == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, arg);
            }
            int urlColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "url");
            int novelUrlColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "novelUrl");
            int contentColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "content");
            int nameColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "name");
            int updatedColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "updated");
            int idColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "id");
            int positionColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "position");
            int readerOffsetColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "readerOffset");
            int timestampColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "timestamp");
            int coverColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "cover");
            int novelNameColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "novelName");
            int sourceIdColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "sourceId");
            boolean hasRow = statement.step();
            HistoryItem history = null;
            // The row mapping matches readHistoryByUrl field for field and case 9 of invoke; a
            // change to HistoryItem's columns has to be carried into all three places to keep them
            // consistent.
            if (hasRow) {
                history = new HistoryItem();
                if (statement.isNull(urlColumn)) {
                    history.url = null;
                } else {
                    history.url = statement.getText(urlColumn);
                }
                if (statement.isNull(novelUrlColumn)) {
                    history.novelUrl = null;
                } else {
                    history.novelUrl = statement.getText(novelUrlColumn);
                }
                if (statement.isNull(contentColumn)) {
                    history.content = null;
                } else {
                    history.content = statement.getText(contentColumn);
                }
                if (statement.isNull(nameColumn)) {
                    history.name = null;
                } else {
                    history.name = statement.getText(nameColumn);
                }
                if (statement.isNull(updatedColumn)) {
                    history.updated = null;
                } else {
                    history.updated = statement.getText(updatedColumn);
                }
                // Same narrowing as in readHistoryByUrl: id to float, position, readerOffset and
                // sourceId to int, timestamp kept as long.
                history.id = (float) statement.getDouble(idColumn);
                history.position = (int) statement.getLong(positionColumn);
                history.readerOffset = (int) statement.getLong(readerOffsetColumn);
                history.timestamp = statement.getLong(timestampColumn);
                if (statement.isNull(coverColumn)) {
                    history.cover = null;
                } else {
                    history.cover = statement.getText(coverColumn);
                }
                if (statement.isNull(novelNameColumn)) {
                    history.novelName = null;
                } else {
                    history.novelName = statement.getText(novelNameColumn);
                }
                history.sourceId = (int) statement.getLong(sourceIdColumn);
            }
            return history;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs opId 16: reads long_value for the Preference key in arg and returns it boxed as a
     * Long, or null both when the key has no row and when its long_value is NULL.
     */
    private Object getLongPreference(Object db) throws Exception {
        String arg = this.arg;
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) db;
        // checkNotNullParameter throws if the cast connection is null, before any statement is
        // prepared; the other work-table helpers start with the same check.
        Intrinsics.checkNotNullParameter(connection, "_connection");
        androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT long_value FROM Preference where `key`=?");
        try {
            statement.bindText(1, arg);
            Long value = null;
            // Column 0 is long_value, the only selected column; the short-circuit skips isNull
            // when step found no row, so an absent key never touches the column.
            if (statement.step() && !statement.isNull(0)) {
                value = Long.valueOf(statement.getLong(0));
            }
            return value;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs opId 18: collects every name in workname linked to the work spec id in arg, in the
     * order SQLite returns them; an id with no names gives an empty list, never null.
     */
    private Object getWorkNames(Object db) throws Exception {
        String arg = this.arg;
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) db;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT name FROM workname WHERE work_spec_id=?");
        try {
            statement.bindText(1, arg);
            ArrayList result = new ArrayList();
            // Each step advances one row and the loop ends when step returns false; getText is
            // called without an isNull check on column 0.
            while (statement.step()) {
                result.add(statement.getText(0));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs opId 19: deletes all WorkProgress rows for the work spec id in arg and returns Unit,
     * so the caller gets no count of removed rows.
     */
    private Object deleteWorkProgress(Object db) throws Exception {
        String arg = this.arg;
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) db;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        androidx.sqlite.SQLiteStatement statement = connection.prepare("DELETE from WorkProgress where work_spec_id=?");
        try {
            statement.bindText(1, arg);
            // One step executes the DELETE; it produces no result rows to read.
            statement.step();
        } finally {
            statement.close();
        }
        // Unit is returned only after the finally has closed the statement, since the return sits
        // outside the try.
        return Unit.INSTANCE;
    }

    /**
     * Backs opId 20: loads the whole workspec row with id arg into a WorkSpec, or returns null
     * when no row matches. Scalar columns are read in place, integer codes go through the
     * WorkTypeConvertersAndDBUtil converters, blobs become Data, a network request and a trigger
     * set, and nine constraint values are gathered into a Constraints object before the WorkSpec
     * constructor runs.
     */
    private Object getWorkSpec(Object db) throws Exception {
        String arg = this.arg;
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) db;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM workspec WHERE id=?");
        try {
            statement.bindText(1, arg);
            // All 33 column indexes are resolved before stepping, so a table lacking any of these
            // columns throws even when no row has the requested id.
            int idColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "id");
            int stateColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "state");
            int workerClassNameColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "worker_class_name");
            int inputMergerClassNameColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "input_merger_class_name");
            int inputColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "input");
            int outputColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "output");
            int initialDelayColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "initial_delay");
            int intervalDurationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "interval_duration");
            int flexDurationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "flex_duration");
            int runAttemptCountColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "run_attempt_count");
            int backoffPolicyColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "backoff_policy");
            int backoffDelayDurationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "backoff_delay_duration");
            int lastEnqueueTimeColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "last_enqueue_time");
            int minimumRetentionDurationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "minimum_retention_duration");
            int scheduleRequestedAtColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "schedule_requested_at");
            int runInForegroundColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "run_in_foreground");
            int outOfQuotaPolicyColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "out_of_quota_policy");
            int periodCountColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "period_count");
            int generationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "generation");
            int nextScheduleTimeOverrideColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "next_schedule_time_override");
            int nextScheduleTimeOverrideGenerationColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation");
            int stopReasonColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "stop_reason");
            int traceTagColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "trace_tag");
            int backoffOnSystemInterruptionsColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions");
            int requiredNetworkTypeColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "required_network_type");
            int requiredNetworkRequestColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "required_network_request");
            int requiresChargingColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "requires_charging");
            int requiresDeviceIdleColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "requires_device_idle");
            int requiresBatteryNotLowColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "requires_battery_not_low");
            int requiresStorageNotLowColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "requires_storage_not_low");
            int triggerContentUpdateDelayColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "trigger_content_update_delay");
            int triggerMaxContentDelayColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "trigger_max_content_delay");
            int contentUriTriggersColumn = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(statement, "content_uri_triggers");
            WorkSpec result = null;
            if (statement.step()) {
                // id, class names and the state, policy and network conversions read their columns
                // without isNull checks; only trace_tag and backoff_on_system_interruptions are
                // treated as nullable further down.
                String idValue = statement.getText(idColumn);
                WorkInfo.State stateValue = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.intToState((int) statement.getLong(stateColumn));
                String workerClassNameValue = statement.getText(workerClassNameColumn);
                String mergerClassNameValue = statement.getText(inputMergerClassNameColumn);
                androidx.work.Data empty = androidx.work.Data.EMPTY;
                // The input and output blobs are each decoded with Data.fromByteArray into their
                // own Data objects.
                androidx.work.Data inputValue = androidx.work.Data.fromByteArray(statement.getBlob(inputColumn));
                androidx.work.Data output = androidx.work.Data.fromByteArray(statement.getBlob(outputColumn));
                long initialDelay = statement.getLong(initialDelayColumn);
                long intervalDuration = statement.getLong(intervalDurationColumn);
                long flexDuration = statement.getLong(flexDurationColumn);
                // Counters and codes such as run_attempt_count, period_count, generation and
                // stop_reason are narrowed from long to int, keeping the low 32 bits.
                int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                androidx.work.BackoffPolicy backoffPolicy = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.intToBackoffPolicy((int) statement.getLong(backoffPolicyColumn));
                long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                // Flag columns stored as integers become booleans by comparison with 0, so any
                // non-zero value, e.g. 2, reads as true; the requires_* flags below follow the
                // same rule.
                boolean runInForeground = ((int) statement.getLong(runInForegroundColumn)) != 0;
                OutOfQuotaPolicy outOfQuotaPolicy = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.intToOutOfQuotaPolicy((int) statement.getLong(outOfQuotaPolicyColumn));
                int periodCount = (int) statement.getLong(periodCountColumn);
                int generation = (int) statement.getLong(generationColumn);
                long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                int stopReason = (int) statement.getLong(stopReasonColumn);
                // A NULL trace_tag stays null rather than being read as text.
                String tracerTagValue = statement.isNull(traceTagColumn) ? null : statement.getText(traceTagColumn);
                // backoff_on_system_interruptions is three-valued: NULL stays null, 0 becomes
                // Boolean.FALSE and any other integer, e.g. 1 or 7, becomes Boolean.TRUE.
                Integer backoffIntValue = statement.isNull(backoffOnSystemInterruptionsColumn) ? null : (int) statement.getLong(backoffOnSystemInterruptionsColumn);
                Boolean backoffValue = backoffIntValue == null ? null : Boolean.valueOf(backoffIntValue != 0);
                NetworkType networkTypeValue = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.intToNetworkType((int) statement.getLong(requiredNetworkTypeColumn));
                // The required_network_request blob is turned into a NetworkRequestCompat by
                // byteArrayToNetworkRequest, and the content_uri_triggers blob below into a
                // LinkedHashSet by byteArrayToSetOfTriggers.
                androidx.work.impl.utils.NetworkRequestCompat requestValue = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.byteArrayToNetworkRequest(statement.getBlob(requiredNetworkRequestColumn));
                boolean requiresCharging = ((int) statement.getLong(requiresChargingColumn)) != 0;
                boolean requiresDeviceIdle = ((int) statement.getLong(requiresDeviceIdleColumn)) != 0;
                boolean requiresBatteryNotLow = ((int) statement.getLong(requiresBatteryNotLowColumn)) != 0;
                boolean requiresStorageNotLow = ((int) statement.getLong(requiresStorageNotLowColumn)) != 0;
                long contentTriggerUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                long contentTriggerMaxDelay = statement.getLong(triggerMaxContentDelayColumn);
                LinkedHashSet triggers = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.byteArrayToSetOfTriggers(statement.getBlob(contentUriTriggersColumn));
                // The arguments are positional and the network request comes before the network
                // type here; reordering the locals without matching the Constraints constructor
                // would silently swap values of the same type, such as the two long delays or the
                // four booleans.
                androidx.work.Constraints constraints = new androidx.work.Constraints(requestValue, networkTypeValue, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, contentTriggerUpdateDelay, contentTriggerMaxDelay, triggers);
                // Twenty-five positional arguments; several neighbours share a type (many longs
                // and ints), so adding or moving a workspec column must follow the WorkSpec
                // constructor's parameter order exactly or values land in the wrong fields without
                // a compile error.
                result = new WorkSpec(idValue, stateValue, workerClassNameValue, mergerClassNameValue, inputValue, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, tracerTagValue, backoffValue);
            }
            // Null when step found no row with that id.
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs opId 21: returns the WorkInfo.State for the work spec id in arg, or null both when no
     * row exists and when the state column is NULL; a non-null integer is mapped through
     * intToState.
     */
    private Object getWorkState(Object db) throws Exception {
        String arg = this.arg;
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) db;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT state FROM workspec WHERE id=?");
        try {
            statement.bindText(1, arg);
            WorkInfo.State result = null;
            if (statement.step()) {
                // The isNull check keeps a NULL state out of intToState, so it yields null instead
                // of a converted state.
                Integer stateValue = statement.isNull(0) ? null : (int) statement.getLong(0);
                WorkInfo.State workState = null;
                if (stateValue != null) {
                    workState = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.intToState(stateValue);
                }
                result = workState;
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs opId 22: returns ids of work specs registered under the name in arg whose state is
     * none of 2, 3 or 5. The subquery on workname picks the spec ids for the name and the outer
     * filter drops those states; the result is an empty list when nothing remains.
     */
    private Object getUnfinishedWorkIdsByName(Object db) throws Exception {
        String arg = this.arg;
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) db;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
        try {
            statement.bindText(1, arg);
            ArrayList result = new ArrayList();
            // One id per stepped row, in SQLite's order, read as text without a null check.
            while (statement.step()) {
                result.add(statement.getText(0));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs opId 23: one UPDATE sets state to 5 for the spec with id arg and writes stop_reason 1
     * if its state was 1, otherwise -256. SQL evaluates the right-hand sides against the row's old
     * values, so the CASE sees the prior state even though state is assigned in the same
     * statement: state 1 ends as state 5 with stop_reason 1, state 0 ends as state 5 with
     * stop_reason -256.
     */
    private Object setStopReasonAndCancel(Object db) throws Exception {
        String arg = this.arg;
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) db;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        androidx.sqlite.SQLiteStatement statement = connection.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?");
        try {
            statement.bindText(1, arg);
            statement.step();
            // The Integer comes from getTotalChangedRows on the connection, queried after the step
            // and before the finally closes the statement.
            return Integer.valueOf(androidx.room.util.ConnectionUtilAndContextCompat.getTotalChangedRows(connection));
        } finally {
            statement.close();
        }
    }

    /**
     * Backs opId 24: sets run_attempt_count back to 0 for the spec with id arg and returns the
     * Integer from getTotalChangedRows; repeating it on the same id leaves the column at 0.
     */
    private Object resetRunAttemptCount(Object db) throws Exception {
        String arg = this.arg;
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) db;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        androidx.sqlite.SQLiteStatement statement = connection.prepare("UPDATE workspec SET run_attempt_count=0 WHERE id=?");
        try {
            statement.bindText(1, arg);
            statement.step();
            return Integer.valueOf(androidx.room.util.ConnectionUtilAndContextCompat.getTotalChangedRows(connection));
        } finally {
            statement.close();
        }
    }

    /**
     * Backs opId 25: adds one to period_count of the spec with id arg inside SQLite, e.g. 3
     * becomes 4, with no value read into Java first. Returns Unit rather than a changed-row count.
     */
    private Object incrementPeriodCount(Object db) throws Exception {
        String arg = this.arg;
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) db;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        androidx.sqlite.SQLiteStatement statement = connection.prepare("UPDATE workspec SET period_count=period_count+1 WHERE id=?");
        try {
            statement.bindText(1, arg);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs opId 26: returns the output Data of each workspec listed as a prerequisite of the spec
     * in arg, one entry per matching workspec row in SQLite's order; a spec without dependency
     * rows yields an empty list. The newline and spaces inside the SQL string are ordinary
     * whitespace to SQLite.
     */
    private Object getPrerequisiteOutputs(Object db) throws Exception {
        String arg = this.arg;
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) db;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)");
        try {
            statement.bindText(1, arg);
            ArrayList result = new ArrayList();
            while (statement.step()) {
                // Each blob is decoded separately with Data.fromByteArray and appended, so the
                // list keeps the outputs apart rather than merged into one Data.
                byte[] blob = statement.getBlob(0);
                androidx.work.Data empty = androidx.work.Data.EMPTY;
                result.add(androidx.work.Data.fromByteArray(blob));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Backs opId 27: increments run_attempt_count by one in SQL for the spec with id arg, e.g. 2
     * becomes 3, and returns the Integer from getTotalChangedRows. It works on the same column
     * that resetRunAttemptCount (opId 24) sets back to 0.
     */
    private Object incrementRunAttemptCount(Object db) throws Exception {
        String arg = this.arg;
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) db;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        androidx.sqlite.SQLiteStatement statement = connection.prepare("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?");
        try {
            statement.bindText(1, arg);
            statement.step();
            return Integer.valueOf(androidx.room.util.ConnectionUtilAndContextCompat.getTotalChangedRows(connection));
        } finally {
            statement.close();
        }
    }

    /**
     * Backs opId 28: deletes the workspec row whose id equals arg and returns Unit, with no
     * changed-row count.
     */
    private Object deleteWorkSpec(Object db) throws Exception {
        String arg = this.arg;
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) db;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        androidx.sqlite.SQLiteStatement statement = connection.prepare("DELETE FROM workspec WHERE id=?");
        try {
            statement.bindText(1, arg);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * Runs the statement picked by opId on connection, which must be a SQLiteConnection. Cases 0
     * to 12 work on chapter, chaptermetadata, novel, novelmetadata and readhistory, cases 13 to 28
     * on the work tables, and any other opId falls out of the switch into the workname
     * id-and-state query after it. Every case returns, so control reaches the code after the
     * switch only for unmatched values.
     */
    @Override
    public final Object invoke(Object connection) {
        try {
            // Assigned only in the branches that use the connection again after preparing, either
            // for getTotalChangedRows or for the not-null check.
            androidx.sqlite.SQLiteConnection _connection;
            switch (opId) {
                // Returns URLs of the novel's chapters whose content is neither NULL nor the empty
                // string, so chapters without stored text are left out. The result is a possibly
                // empty list whose entries are null where a url cell is NULL.
                case 0: {
                    androidx.sqlite.SQLiteStatement _stmt = ((androidx.sqlite.SQLiteConnection) connection).prepare("SELECT url FROM chapter WHERE novelUrl=? AND content IS NOT NULL AND content != ''");
                    String _tmpNovelUrl = arg;
                    try {
                        // A null novel URL binds SQL NULL; novelUrl=NULL is never true, so the
                        // list comes back empty.
                        if (_tmpNovelUrl == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindText(1, _tmpNovelUrl);
                        }
                        ArrayList _result = new ArrayList();
                        while (_stmt.step()) {
                            final String _item;
                            if (_stmt.isNull(0)) {
                                _item = null;
                            } else {
                                _item = _stmt.getText(0);
                            }
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                // Loads one chapter row by url into a ChapterEntity, or returns null when none
                // matches; the six columns are located by name and only the first stepped row is
                // read.
                case 1: {
                    androidx.sqlite.SQLiteStatement _stmt = ((androidx.sqlite.SQLiteConnection) connection).prepare("SELECT * FROM chapter WHERE url=?");
                    String _tmpUrl = arg;
                    try {
                        if (_tmpUrl == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindText(1, _tmpUrl);
                        }
                        final int _cursorIndexOfUrl = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "url");
                        final int _cursorIndexOfNovelUrl = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "novelUrl");
                        final int _cursorIndexOfContent = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "content");
                        final int _cursorIndexOfName = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "name");
                        final int _cursorIndexOfUpdated = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "updated");
                        final int _cursorIndexOfId = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "id");
                        final ChapterEntity _result;
                        if (_stmt.step()) {
                            _result = new ChapterEntity();
                            final String _tmp;
                            if (_stmt.isNull(_cursorIndexOfUrl)) {
                                _tmp = null;
                            } else {
                                _tmp = _stmt.getText(_cursorIndexOfUrl);
                            }
                            _result.url = _tmp;
                            final String _tmp_1;
                            if (_stmt.isNull(_cursorIndexOfNovelUrl)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _stmt.getText(_cursorIndexOfNovelUrl);
                            }
                            _result.novelUrl = _tmp_1;
                            final String _tmp_2;
                            if (_stmt.isNull(_cursorIndexOfContent)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _stmt.getText(_cursorIndexOfContent);
                            }
                            _result.content = _tmp_2;
                            final String _tmp_3;
                            if (_stmt.isNull(_cursorIndexOfName)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _stmt.getText(_cursorIndexOfName);
                            }
                            _result.name = _tmp_3;
                            final String _tmp_4;
                            if (_stmt.isNull(_cursorIndexOfUpdated)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _stmt.getText(_cursorIndexOfUpdated);
                            }
                            _result.updated = _tmp_4;
                            final float _tmp_5;
                            // id is read as a double and narrowed to float, the same as in the
                            // history mappings.
                            _tmp_5 = (float) (_stmt.getDouble(_cursorIndexOfId));
                            _result.id = _tmp_5;
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                // Returns all chaptermetadata rows for the novel URL ordered by id ascending, e.g.
                // ids 3, 1 and 2 come back as 1, 2, 3; the list is empty when the novel has none.
                case 2: {
                    androidx.sqlite.SQLiteStatement _stmt = ((androidx.sqlite.SQLiteConnection) connection).prepare("SELECT * FROM chaptermetadata WHERE novelUrl=? ORDER BY id ASC");
                    String _tmpNovelUrl = arg;
                    try {
                        if (_tmpNovelUrl == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindText(1, _tmpNovelUrl);
                        }
                        final int _cursorIndexOfUrl = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "url");
                        final int _cursorIndexOfNovelUrl = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "novelUrl");
                        final int _cursorIndexOfContent = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "content");
                        final int _cursorIndexOfName = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "name");
                        final int _cursorIndexOfUpdated = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "updated");
                        final int _cursorIndexOfId = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "id");
                        final int _cursorIndexOfCachedDate = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "cachedDate");
                        final ArrayList _result_1 = new ArrayList();
                        while (_stmt.step()) {
                            final ChapterMetadataEntity _item_1;
                            _item_1 = new ChapterMetadataEntity();
                            // The empty-string url set here is overwritten right below with either
                            // the column text or null, so it never reaches the returned item.
                            _item_1.url = "";
                            if (_stmt.isNull(_cursorIndexOfUrl)) {
                                _item_1.url = null;
                            } else {
                                _item_1.url = _stmt.getText(_cursorIndexOfUrl);
                            }
                            final String _tmp_6;
                            if (_stmt.isNull(_cursorIndexOfNovelUrl)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _stmt.getText(_cursorIndexOfNovelUrl);
                            }
                            _item_1.novelUrl = _tmp_6;
                            final String _tmp_7;
                            if (_stmt.isNull(_cursorIndexOfContent)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _stmt.getText(_cursorIndexOfContent);
                            }
                            _item_1.content = _tmp_7;
                            final String _tmp_8;
                            if (_stmt.isNull(_cursorIndexOfName)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _stmt.getText(_cursorIndexOfName);
                            }
                            _item_1.name = _tmp_8;
                            final String _tmp_9;
                            if (_stmt.isNull(_cursorIndexOfUpdated)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = _stmt.getText(_cursorIndexOfUpdated);
                            }
                            _item_1.updated = _tmp_9;
                            final float _tmp_10;
                            _tmp_10 = (float) (_stmt.getDouble(_cursorIndexOfId));
                            _item_1.id = _tmp_10;
                            final long _tmp_11;
                            // cachedDate is read as a full long with no null check.
                            _tmp_11 = _stmt.getLong(_cursorIndexOfCachedDate);
                            _item_1.cachedDate = _tmp_11;
                            _result_1.add(_item_1);
                        }
                        return _result_1;
                    } finally {
                        _stmt.close();
                    }
                }
                // Deletes every chaptermetadata row of the novel URL and returns the Integer from
                // getTotalChangedRows; a null URL binds NULL and the DELETE matches nothing.
                case 3: {
                    _connection = (androidx.sqlite.SQLiteConnection) connection;
                    final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare("DELETE FROM chaptermetadata WHERE novelUrl=?");
                    String _tmpNovelUrl = arg;
                    try {
                        if (_tmpNovelUrl == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindText(1, _tmpNovelUrl);
                        }
                        _stmt.step();
                        return Integer.valueOf(androidx.room.util.ConnectionUtilAndContextCompat.getTotalChangedRows(_connection));
                    } finally {
                        _stmt.close();
                    }
                }
                // Loads the novel row with url arg into a LibraryItem, or null when absent. The
                // url column is read first because LibraryItem takes it through its constructor;
                // every other field is assigned afterwards.
                case 4: {
                    androidx.sqlite.SQLiteStatement _stmt = ((androidx.sqlite.SQLiteConnection) connection).prepare("SELECT * FROM novel WHERE url=?");
                    String _tmpUrl = arg;
                    try {
                        if (_tmpUrl == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindText(1, _tmpUrl);
                        }
                        final int _cursorIndexOfId = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "id");
                        final int _cursorIndexOfSourceId = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "sourceId");
                        final int _cursorIndexOfName = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "name");
                        final int _cursorIndexOfCover = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "cover");
                        final int _cursorIndexOfUrl = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "url");
                        final int _cursorIndexOfStatus = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "status");
                        final int _cursorIndexOfSummary = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "summary");
                        final int _cursorIndexOfAlternateNames = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "alternateNames");
                        final int _cursorIndexOfAuthors = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "authors");
                        final int _cursorIndexOfGenres = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "genres");
                        final int _cursorIndexOfRating = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "rating");
                        final int _cursorIndexOfYear = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "year");
                        final int _cursorIndexOfLastKnownChapterCount = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "lastKnownChapterCount");
                        final LibraryItem _result;
                        if (_stmt.step()) {
                            final String _tmpUrl_1;
                            if (_stmt.isNull(_cursorIndexOfUrl)) {
                                _tmpUrl_1 = null;
                            } else {
                                _tmpUrl_1 = _stmt.getText(_cursorIndexOfUrl);
                            }
                            _result = new LibraryItem(_tmpUrl_1);
                            final long _tmpId;
                            // id is kept as a long here, unlike the float ids of the chapter and
                            // history entities, while sourceId is narrowed to int.
                            _tmpId = _stmt.getLong(_cursorIndexOfId);
                            _result.id = _tmpId;
                            final int _tmpSourceId;
                            _tmpSourceId = (int) (_stmt.getLong(_cursorIndexOfSourceId));
                            _result.sourceId = _tmpSourceId;
                            final String _tmpName;
                            if (_stmt.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _stmt.getText(_cursorIndexOfName);
                            }
                            _result.name = _tmpName;
                            final String _tmpCover;
                            if (_stmt.isNull(_cursorIndexOfCover)) {
                                _tmpCover = null;
                            } else {
                                _tmpCover = _stmt.getText(_cursorIndexOfCover);
                            }
                            _result.cover = _tmpCover;
                            final String _tmpStatus;
                            if (_stmt.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _stmt.getText(_cursorIndexOfStatus);
                            }
                            _result.status = _tmpStatus;
                            final String _tmpSummary;
                            if (_stmt.isNull(_cursorIndexOfSummary)) {
                                _tmpSummary = null;
                            } else {
                                _tmpSummary = _stmt.getText(_cursorIndexOfSummary);
                            }
                            _result.summary = _tmpSummary;
                            final String _tmp;
                            if (_stmt.isNull(_cursorIndexOfAlternateNames)) {
                                _tmp = null;
                            } else {
                                _tmp = _stmt.getText(_cursorIndexOfAlternateNames);
                            }
                            // alternateNames, authors and genres are stored as single text columns
                            // and converted to lists by stringToList; a NULL column is handed to
                            // it as null.
                            _result.alternateNames = androidx.room.util.StatementUtilAndListConverter.stringToList(_tmp);
                            final String _tmp_2;
                            if (_stmt.isNull(_cursorIndexOfAuthors)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _stmt.getText(_cursorIndexOfAuthors);
                            }
                            _result.authors = androidx.room.util.StatementUtilAndListConverter.stringToList(_tmp_2);
                            final String _tmp_4;
                            if (_stmt.isNull(_cursorIndexOfGenres)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _stmt.getText(_cursorIndexOfGenres);
                            }
                            _result.genres = androidx.room.util.StatementUtilAndListConverter.stringToList(_tmp_4);
                            final float _tmpRating;
                            // rating is narrowed to float and year and lastKnownChapterCount to
                            // int below, all without null checks.
                            _tmpRating = (float) (_stmt.getDouble(_cursorIndexOfRating));
                            _result.rating = _tmpRating;
                            final int _tmpYear;
                            _tmpYear = (int) (_stmt.getLong(_cursorIndexOfYear));
                            _result.year = _tmpYear;
                            final int _tmpLastKnownChapterCount;
                            _tmpLastKnownChapterCount = (int) (_stmt.getLong(_cursorIndexOfLastKnownChapterCount));
                            _result.lastKnownChapterCount = _tmpLastKnownChapterCount;
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                // Deletes the novel row or rows with url arg and returns the Integer from
                // getTotalChangedRows.
                case 5: {
                    _connection = (androidx.sqlite.SQLiteConnection) connection;
                    final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare("DELETE FROM novel WHERE url=?");
                    String _tmpUrl = arg;
                    try {
                        if (_tmpUrl == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindText(1, _tmpUrl);
                        }
                        _stmt.step();
                        return Integer.valueOf(androidx.room.util.ConnectionUtilAndContextCompat.getTotalChangedRows(_connection));
                    } finally {
                        _stmt.close();
                    }
                }
                // Same shape as case 4 but reads novelmetadata into a NovelMetadataEntity and adds
                // cachedDate, recommendations and genreLinks; recommendations and genreLinks stay
                // plain strings and are not passed through stringToList.
                case 6: {
                    androidx.sqlite.SQLiteStatement _stmt = ((androidx.sqlite.SQLiteConnection) connection).prepare("SELECT * FROM novelmetadata WHERE url=?");
                    String _tmpUrl = arg;
                    try {
                        if (_tmpUrl == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindText(1, _tmpUrl);
                        }
                        final int _cursorIndexOfId = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "id");
                        final int _cursorIndexOfSourceId = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "sourceId");
                        final int _cursorIndexOfName = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "name");
                        final int _cursorIndexOfCover = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "cover");
                        final int _cursorIndexOfUrl = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "url");
                        final int _cursorIndexOfStatus = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "status");
                        final int _cursorIndexOfSummary = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "summary");
                        final int _cursorIndexOfAlternateNames = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "alternateNames");
                        final int _cursorIndexOfAuthors = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "authors");
                        final int _cursorIndexOfGenres = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "genres");
                        final int _cursorIndexOfRating = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "rating");
                        final int _cursorIndexOfYear = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "year");
                        final int _cursorIndexOfCachedDate = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "cachedDate");
                        final int _cursorIndexOfRecommendations = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "recommendations");
                        final int _cursorIndexOfGenreLinks = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "genreLinks");
                        final NovelMetadataEntity _result;
                        if (_stmt.step()) {
                            final String _tmpUrl_1;
                            if (_stmt.isNull(_cursorIndexOfUrl)) {
                                _tmpUrl_1 = null;
                            } else {
                                _tmpUrl_1 = _stmt.getText(_cursorIndexOfUrl);
                            }
                            // As in case 4, the url is read before construction because the entity
                            // takes it in its constructor.
                            _result = new NovelMetadataEntity(_tmpUrl_1);
                            final long _tmpId;
                            _tmpId = _stmt.getLong(_cursorIndexOfId);
                            _result.id = _tmpId;
                            final int _tmpSourceId;
                            _tmpSourceId = (int) (_stmt.getLong(_cursorIndexOfSourceId));
                            _result.sourceId = _tmpSourceId;
                            final String _tmpName;
                            if (_stmt.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _stmt.getText(_cursorIndexOfName);
                            }
                            _result.name = _tmpName;
                            final String _tmpCover;
                            if (_stmt.isNull(_cursorIndexOfCover)) {
                                _tmpCover = null;
                            } else {
                                _tmpCover = _stmt.getText(_cursorIndexOfCover);
                            }
                            _result.cover = _tmpCover;
                            final String _tmpStatus;
                            if (_stmt.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _stmt.getText(_cursorIndexOfStatus);
                            }
                            _result.status = _tmpStatus;
                            final String _tmpSummary;
                            if (_stmt.isNull(_cursorIndexOfSummary)) {
                                _tmpSummary = null;
                            } else {
                                _tmpSummary = _stmt.getText(_cursorIndexOfSummary);
                            }
                            _result.summary = _tmpSummary;
                            final String _tmp;
                            if (_stmt.isNull(_cursorIndexOfAlternateNames)) {
                                _tmp = null;
                            } else {
                                _tmp = _stmt.getText(_cursorIndexOfAlternateNames);
                            }
                            _result.alternateNames = androidx.room.util.StatementUtilAndListConverter.stringToList(_tmp);
                            final String _tmp_2;
                            if (_stmt.isNull(_cursorIndexOfAuthors)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _stmt.getText(_cursorIndexOfAuthors);
                            }
                            _result.authors = androidx.room.util.StatementUtilAndListConverter.stringToList(_tmp_2);
                            final String _tmp_4;
                            if (_stmt.isNull(_cursorIndexOfGenres)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _stmt.getText(_cursorIndexOfGenres);
                            }
                            _result.genres = androidx.room.util.StatementUtilAndListConverter.stringToList(_tmp_4);
                            final float _tmpRating;
                            _tmpRating = (float) (_stmt.getDouble(_cursorIndexOfRating));
                            _result.rating = _tmpRating;
                            final int _tmpYear;
                            _tmpYear = (int) (_stmt.getLong(_cursorIndexOfYear));
                            _result.year = _tmpYear;
                            final long _tmpCachedDate;
                            _tmpCachedDate = _stmt.getLong(_cursorIndexOfCachedDate);
                            _result.cachedDate = _tmpCachedDate;
                            final String _tmpRecommendations;
                            if (_stmt.isNull(_cursorIndexOfRecommendations)) {
                                _tmpRecommendations = null;
                            } else {
                                _tmpRecommendations = _stmt.getText(_cursorIndexOfRecommendations);
                            }
                            _result.recommendations = _tmpRecommendations;
                            final String _tmpGenreLinks;
                            if (_stmt.isNull(_cursorIndexOfGenreLinks)) {
                                _tmpGenreLinks = null;
                            } else {
                                _tmpGenreLinks = _stmt.getText(_cursorIndexOfGenreLinks);
                            }
                            _result.genreLinks = _tmpGenreLinks;
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                // Deletes the novelmetadata row or rows with url arg and returns the Integer from
                // getTotalChangedRows.
                case 7: {
                    _connection = (androidx.sqlite.SQLiteConnection) connection;
                    final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare("DELETE FROM novelmetadata WHERE url=?");
                    String _tmpUrl = arg;
                    try {
                        if (_tmpUrl == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindText(1, _tmpUrl);
                        }
                        _stmt.step();
                        return Integer.valueOf(androidx.room.util.ConnectionUtilAndContextCompat.getTotalChangedRows(_connection));
                    } finally {
                        _stmt.close();
                    }
                }
                // Deletes every history entry of the novel URL in arg, clearing that novel's whole
                // reading history, whereas case 11 removes a single entry by its own url; returns
                // the Integer from getTotalChangedRows.
                case 8: {
                    _connection = (androidx.sqlite.SQLiteConnection) connection;
                    final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare("DELETE FROM readhistory WHERE novelUrl=?");
                    String _tmpNovelUrl = arg;
                    try {
                        if (_tmpNovelUrl == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindText(1, _tmpNovelUrl);
                        }
                        _stmt.step();
                        return Integer.valueOf(androidx.room.util.ConnectionUtilAndContextCompat.getTotalChangedRows(_connection));
                    } finally {
                        _stmt.close();
                    }
                }
                // Returns all history entries of the novel newest first by timestamp; when the
                // largest timestamp is unique, the first element matches what case 12 returns for
                // the same arg.
                case 9: {
                    androidx.sqlite.SQLiteStatement _stmt = ((androidx.sqlite.SQLiteConnection) connection).prepare("SELECT * FROM readhistory WHERE novelUrl=? ORDER BY timestamp DESC");
                    String _tmpNovelUrl = arg;
                    try {
                        if (_tmpNovelUrl == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindText(1, _tmpNovelUrl);
                        }
                        final int _cursorIndexOfUrl = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "url");
                        final int _cursorIndexOfNovelUrl = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "novelUrl");
                        final int _cursorIndexOfContent = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "content");
                        final int _cursorIndexOfName = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "name");
                        final int _cursorIndexOfUpdated = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "updated");
                        final int _cursorIndexOfId = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "id");
                        final int _cursorIndexOfPosition = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "position");
                        final int _cursorIndexOfReaderOffset = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "readerOffset");
                        final int _cursorIndexOfTimestamp = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "timestamp");
                        final int _cursorIndexOfCover = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "cover");
                        final int _cursorIndexOfNovelName = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "novelName");
                        final int _cursorIndexOfSourceId = androidx.room.util.StatementUtilAndListConverter.getColumnIndexOrThrow(_stmt, "sourceId");
                        final ArrayList _result_1 = new ArrayList();
                        // Builds one HistoryItem per stepped row with the same field mapping as
                        // readHistoryByUrl; an unknown novel yields an empty list.
                        while (_stmt.step()) {
                            final HistoryItem _item_1;
                            _item_1 = new HistoryItem();
                            if (_stmt.isNull(_cursorIndexOfUrl)) {
                                _item_1.url = null;
                            } else {
                                _item_1.url = _stmt.getText(_cursorIndexOfUrl);
                            }
                            if (_stmt.isNull(_cursorIndexOfNovelUrl)) {
                                _item_1.novelUrl = null;
                            } else {
                                _item_1.novelUrl = _stmt.getText(_cursorIndexOfNovelUrl);
                            }
                            if (_stmt.isNull(_cursorIndexOfContent)) {
                                _item_1.content = null;
                            } else {
                                _item_1.content = _stmt.getText(_cursorIndexOfContent);
                            }
                            if (_stmt.isNull(_cursorIndexOfName)) {
                                _item_1.name = null;
                            } else {
                                _item_1.name = _stmt.getText(_cursorIndexOfName);
                            }
                            if (_stmt.isNull(_cursorIndexOfUpdated)) {
                                _item_1.updated = null;
                            } else {
                                _item_1.updated = _stmt.getText(_cursorIndexOfUpdated);
                            }
                            final float _tmp_6;
                            _tmp_6 = (float) (_stmt.getDouble(_cursorIndexOfId));
                            _item_1.id = _tmp_6;
                            final int _tmp_7;
                            _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfPosition));
                            _item_1.position = _tmp_7;
                            final int _tmp_8;
                            _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfReaderOffset));
                            _item_1.readerOffset = _tmp_8;
                            final long _tmp_9;
                            _tmp_9 = _stmt.getLong(_cursorIndexOfTimestamp);
                            _item_1.timestamp = _tmp_9;
                            final String _tmp_10;
                            if (_stmt.isNull(_cursorIndexOfCover)) {
                                _tmp_10 = null;
                            } else {
                                _tmp_10 = _stmt.getText(_cursorIndexOfCover);
                            }
                            _item_1.cover = _tmp_10;
                            final String _tmp_11;
                            if (_stmt.isNull(_cursorIndexOfNovelName)) {
                                _tmp_11 = null;
                            } else {
                                _tmp_11 = _stmt.getText(_cursorIndexOfNovelName);
                            }
                            _item_1.novelName = _tmp_11;
                            final int _tmp_12;
                            _tmp_12 = (int) (_stmt.getLong(_cursorIndexOfSourceId));
                            _item_1.sourceId = _tmp_12;
                            _result_1.add(_item_1);
                        }
                        return _result_1;
                    } finally {
                        _stmt.close();
                    }
                }
                // Cases 10 and 12 hand the connection to helpers that map a single row, while case
                // 9 inlines the same mapping for a whole list.
                case 10:
                    return this.readHistoryByUrl(connection);
                // Deletes the single history entry with url arg and returns the Integer from
                // getTotalChangedRows.
                case 11: {
                    _connection = (androidx.sqlite.SQLiteConnection) connection;
                    final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare("DELETE FROM readhistory WHERE url=?");
                    String _tmpUrl = arg;
                    try {
                        if (_tmpUrl == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindText(1, _tmpUrl);
                        }
                        _stmt.step();
                        return Integer.valueOf(androidx.room.util.ConnectionUtilAndContextCompat.getTotalChangedRows(_connection));
                    } finally {
                        _stmt.close();
                    }
                }
                case 12:
                    return this.latestReadHistoryByNovelUrl(connection);
                // Tells whether any dependency row names arg as its prerequisite. COUNT(*)>0
                // yields one row holding 0 or 1, e.g. three matching rows give 1 and so true; the
                // false branch for a step with no row is a fallback that this aggregate does not
                // reach.
                case 13: {
                    String _tmpId = arg;
                    _connection = (androidx.sqlite.SQLiteConnection) connection;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                    try {
                        // Work-table cases bind arg with bindText directly, without the null
                        // branch used by cases 0 to 12.
                        _stmt.bindText(1, _tmpId);
                        final boolean _result;
                        if (_stmt.step()) {
                            final int _tmp;
                            _tmp = (int) (_stmt.getLong(0));
                            _result = _tmp != 0;
                        } else {
                            _result = false;
                        }
                        // The boolean is boxed to Boolean because invoke returns Object.
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                // Returns the ids of work specs that depend on the prerequisite id in arg, one per
                // dependency row; the list is empty when nothing depends on it.
                case 14: {
                    String _tmpId = arg;
                    _connection = (androidx.sqlite.SQLiteConnection) connection;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                    try {
                        _stmt.bindText(1, _tmpId);
                        final ArrayList _result_1 = new ArrayList();
                        while (_stmt.step()) {
                            _result_1.add(_stmt.getText(0));
                        }
                        return _result_1;
                    } finally {
                        _stmt.close();
                    }
                }
                // True when the spec with id arg has no prerequisite whose state differs from 2.
                // Prerequisites in states 2 and 2 give COUNT 0 and true; one in state 1 gives
                // COUNT 1 and false; a spec with no dependency rows also gives 0 and true. A
                // prerequisite id without a workspec row is not counted, since the subquery yields
                // only ids present in workspec.
                case 15: {
                    String _tmpId = arg;
                    _connection = (androidx.sqlite.SQLiteConnection) connection;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                    try {
                        _stmt.bindText(1, _tmpId);
                        final boolean _result;
                        if (_stmt.step()) {
                            final int _tmp;
                            _tmp = (int) (_stmt.getLong(0));
                            _result = _tmp != 0;
                        } else {
                            _result = false;
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 16:
                    return this.getLongPreference(connection);
                // Deletes the SystemIdInfo rows of the work spec id in arg; Unit is returned only
                // after the statement has been closed.
                case 17: {
                    String _tmpWorkSpecId = arg;
                    _connection = (androidx.sqlite.SQLiteConnection) connection;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare("DELETE FROM SystemIdInfo where work_spec_id=?");
                    try {
                        _stmt.bindText(1, _tmpWorkSpecId);
                        _stmt.step();
                    } finally {
                        _stmt.close();
                    }
                    return Unit.INSTANCE;
                }
                // Cases 18 to 28 forward to the private helpers above, each of which binds arg
                // with bindText and closes its own statement in a finally block.
                case 18:
                    return this.getWorkNames(connection);
                case 19:
                    return this.deleteWorkProgress(connection);
                case 20:
                    return this.getWorkSpec(connection);
                case 21:
                    return this.getWorkState(connection);
                case 22:
                    return this.getUnfinishedWorkIdsByName(connection);
                case 23:
                    return this.setStopReasonAndCancel(connection);
                case 24:
                    return this.resetRunAttemptCount(connection);
                case 25:
                    return this.incrementPeriodCount(connection);
                case 26:
                    return this.getPrerequisiteOutputs(connection);
                case 27:
                    return this.incrementRunAttemptCount(connection);
                case 28:
                    return this.deleteWorkSpec(connection);
            }
            // Lists id and state of every workspec registered under the name in arg with no state
            // filter, unlike opId 22, which drops states 2, 3 and 5 and returns ids only.
            String name = arg;
            _connection = (androidx.sqlite.SQLiteConnection) connection;
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare("SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
            try {
                _stmt.bindText(1, name);
                final ArrayList _result = new ArrayList();
                while (_stmt.step()) {
                    final String _tmpId;
                    // Column 0 is id and column 1 is state, following the order in the SELECT list
                    // rather than lookups by name.
                    _tmpId = _stmt.getText(0);
                    final WorkInfo.State _tmpState;
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(1));
                    _tmpState = androidx.work.impl.model.WorkTypeConvertersAndDBUtil.intToState(_tmp);
                    // A NULL id throws here, which aborts the whole query, and the finally still
                    // closes the statement.
                    Intrinsics.checkNotNullParameter(_tmpId, "id");
                    // IdAndState is built with its no-argument constructor and filled through its
                    // public fields.
                    final androidx.work.impl.model.WorkSpec.IdAndState _item = new androidx.work.impl.model.WorkSpec.IdAndState();
                    _item.id = _tmpId;
                    _item.state = _tmpState;
                    _result.add(_item);
                }
                // An empty list when no workname row carries the name.
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            // Catching Throwable and rethrowing it unchanged lets the checked exceptions declared
            // by the private helpers leave invoke without wrapping, since invoke itself declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the query helpers without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler treats the throw as unchecked
        // while the original Throwable is rethrown unchanged; the RuntimeException return type
        // exists only so callers can write throw sneakyThrow(...), and the method never actually
        // returns.
        throw (T) thrown;
    }
}
