// Stand-in for the Kotlin standard library's listOf, merged under this name with other helpers.
package app.core;

import java.util.Collections;
import java.util.List;

public final class DataConverter {
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }
}
