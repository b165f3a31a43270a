package tracking;

import kotlinx.coroutines.flow.FlowCollector;

// Stand-in for Room's collector of table versions (one counter per table id).
public interface VersionCollector extends FlowCollector<int[]> {
}
