// Stand-in for androidx.work's WorkTypeConverters and Room's DBUtil, merged under this shrunk name: enum
// columns are their ordinals, byte columns are read back, and z runs a query function on a database.
package a;

import android.net.NetworkRequest;
import android.net.Uri;
import android.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;
import storage.BaseDatabase;

public final class a_2 {
    private a_2() {
    }

    /** intToState. */
    public static j2.g0_2 q(int value) {
        return j2.g0_2.values()[value];
    }

    /** intToBackoffPolicy. */
    public static j2.a_2 n(int value) {
        return j2.a_2.values()[value];
    }

    /** intToOutOfQuotaPolicy. */
    public static j2.e0_2 p(int value) {
        return j2.e0_2.values()[value];
    }

    /** intToNetworkType. */
    public static j2.x_2 o(int value) {
        return j2.x_2.values()[value];
    }

    /** byteArrayToNetworkRequest: the transport ids, then the capability ids, each after its count. */
    public static s2.f_2 G(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return new s2.f_2(null);
        NetworkRequest.Builder builder = new NetworkRequest.Builder().clearCapabilities();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            for (int n = in.readInt(); n > 0; n--) builder.addTransportType(in.readInt());
            for (int n = in.readInt(); n > 0; n--) builder.addCapability(in.readInt());
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable network request", e);
        }
        return new s2.f_2(builder.build());
    }

    /** byteArrayToSetOfTriggers: a count, then each uri and whether its descendants count too. */
    public static LinkedHashSet<Pair<Uri, Boolean>> a(byte[] bytes) {
        LinkedHashSet<Pair<Uri, Boolean>> triggers = new LinkedHashSet<>();
        if (bytes == null || bytes.length == 0) return triggers;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            for (int n = in.readInt(); n > 0; n--) triggers.add(Pair.create(Uri.parse(in.readUTF()), in.readBoolean()));
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable content uri triggers", e);
        }
        return triggers;
    }

    /** performBlocking: runs block on the database, read-only or as a write, in a transaction or not. */
    public static Object z(BaseDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return database.run(readOnly, inTransaction, block);
    }
}
