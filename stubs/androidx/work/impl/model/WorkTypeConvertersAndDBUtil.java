// Stand-in for androidx.work's WorkTypeConverters and Room's DBUtil, merged in one class: enum
// columns are their ordinals, byte columns are read back, and performBlocking runs
// a query function on a database.
package androidx.work.impl.model;

import android.net.NetworkRequest;
import android.net.Uri;
import android.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.LinkedHashSet;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.impl.utils.NetworkRequestCompat;

import kotlin.jvm.functions.Function1;
import androidx.room.RoomDatabase;

public final class WorkTypeConvertersAndDBUtil {
    private WorkTypeConvertersAndDBUtil() {
    }

    /**
     * An int outside the ordinals throws ArrayIndexOutOfBoundsException here, where the library's
     * converters throw IllegalArgumentException.
     */
    public static WorkInfo.State intToState(int value) {
        return WorkInfo.State.values()[value];
    }

    public static BackoffPolicy intToBackoffPolicy(int value) {
        return BackoffPolicy.values()[value];
    }

    public static OutOfQuotaPolicy intToOutOfQuotaPolicy(int value) {
        return OutOfQuotaPolicy.values()[value];
    }

    public static NetworkType intToNetworkType(int value) {
        return NetworkType.values()[value];
    }

    /** The transport ids, then the capability ids, each after its count. */
    public static NetworkRequestCompat byteArrayToNetworkRequest(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return new NetworkRequestCompat(null);
        NetworkRequest.Builder builder = new NetworkRequest.Builder().clearCapabilities();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            for (int n = in.readInt(); n > 0; n--) builder.addTransportType(in.readInt());
            for (int n = in.readInt(); n > 0; n--) builder.addCapability(in.readInt());
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable network request", e);
        }
        return new NetworkRequestCompat(builder.build());
    }

    /** A count, then each uri and whether its descendants count too. */
    public static LinkedHashSet<Pair<Uri, Boolean>> byteArrayToSetOfTriggers(byte[] bytes) {
        LinkedHashSet<Pair<Uri, Boolean>> triggers = new LinkedHashSet<>();
        if (bytes == null || bytes.length == 0) return triggers;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            for (int n = in.readInt(); n > 0; n--) triggers.add(Pair.create(Uri.parse(in.readUTF()), in.readBoolean()));
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable content uri triggers", e);
        }
        return triggers;
    }

    /** Runs block on the database, read-only or as a write, in a transaction or not. */
    public static Object performBlocking(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return database.run(readOnly, inTransaction, block);
    }
}
