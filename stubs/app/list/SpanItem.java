package app.list;

// Stand-in for recyclerview's StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem.
public final class SpanItem {
    public int position;
}
