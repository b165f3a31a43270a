// Stand-in for recyclerview's StaggeredGridLayoutManager, holding only its
// LazySpanLookup.FullSpanItem.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    public static class LazySpanLookup {
        public static final class FullSpanItem {
            public int position;
        }
    }
}
