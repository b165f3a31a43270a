// Stand-in for androidx.recyclerview.widget.GridLayoutManager's LayoutParams: the span a row takes
// and the column it starts in.
package androidx.recyclerview.widget;

public class GridLayoutManager {
    public static class LayoutParams extends RecyclerView.LayoutParams {
        public int spanIndex = -1;
        public int spanSize;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
