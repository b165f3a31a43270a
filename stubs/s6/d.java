// Stand-in for Kotlin's buildSet finisher under a shrunk name: b hands out the filled set, read-only.
package s6;

import java.util.Collections;
import java.util.Set;

public final class d {
    private d() {
    }

    public static Set<Object> b(f5.j_2 builder) {
        return Collections.unmodifiableSet(builder);
    }
}
