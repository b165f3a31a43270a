// Stand-in for the Kotlin standard library's listOf, merged under this name with other helpers (fromBytes is
// androidx.work's Data.fromByteArray, the same as j7.j_2.o).
package app.core;

import java.util.Collections;
import java.util.List;

public final class DataConverter {
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    public static j2.i fromBytes(byte[] bytes) {
        return j7.j_2.o(bytes);
    }
}
