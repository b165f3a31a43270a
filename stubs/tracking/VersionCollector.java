// Stand-in for Room's collector of table versions (one counter per table id).
package tracking;

import kotlinx.coroutines.flow.FlowCollector;

public interface VersionCollector extends FlowCollector<int[]> {
}
