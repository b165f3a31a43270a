// Stand-in for androidx.work's Data: the key-value input or output of a work. fromByteArray reads the stored
// form: a count, then each key (UTF) and value (serialized object); null or empty bytes give the empty Data.
package androidx.work;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Data {
    public static final Data EMPTY = new Data(Collections.emptyMap());

    public final Map<String, Object> values;

    /**
     * The map is kept as given, not copied as the library's Data does.
     */
    public Data(Map<String, Object> values) {
        this.values = values;
    }

    public static Data fromByteArray(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return EMPTY;
        HashMap<String, Object> values = new HashMap<>();
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            for (int n = in.readInt(); n > 0; n--) values.put(in.readUTF(), in.readObject());
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Unreadable work data", e);
        }
        return new Data(values);
    }
}
