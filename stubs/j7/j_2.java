// Stand-in for androidx.work's Data.fromByteArray under a shrunk name: a count, then each key (UTF) and value
// (serialized object); null or empty bytes give the empty Data.
package j7;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;

import j2.i;

public final class j_2 {
    private j_2() {
    }

    public static i o(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return i.b;
        HashMap<String, Object> values = new HashMap<>();
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            for (int n = in.readInt(); n > 0; n--) values.put(in.readUTF(), in.readObject());
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Unreadable work data", e);
        }
        return new i(values);
    }
}
