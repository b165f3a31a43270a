// Stand-in for Kotlin's kotlin.collections.builders.SetBuilder under its shrunk name: the set that buildSet fills.
package f5;

import java.util.LinkedHashSet;

public final class j_2 extends LinkedHashSet<Object> {
}
