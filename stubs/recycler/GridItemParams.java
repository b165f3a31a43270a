// Stand-in for androidx.recyclerview.widget.GridLayoutManager.LayoutParams: the span a row takes
// and the column it starts in.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemParams extends RecyclerView.LayoutParams {
    public int spanIndex = -1;
    public int spanSize;

    public GridItemParams(int width, int height) {
        super(width, height);
    }
}
