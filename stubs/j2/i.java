// Stand-in for androidx.work's Data under its shrunk name: the key-value input or output of a work; b is the
// empty one.
package j2;

import java.util.Collections;
import java.util.Map;

public final class i {
    public static final i b = new i(Collections.emptyMap());

    public final Map<String, Object> values;

    public i(Map<String, Object> values) {
        this.values = values;
    }
}
