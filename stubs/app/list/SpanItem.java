// Stand-in for recyclerview's StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem.
package app.list;

public final class SpanItem {
    public int position;
}
