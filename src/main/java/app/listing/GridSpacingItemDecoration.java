package app.listing;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

final public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent) {
        ViewHolder holder = RecyclerView.getChildViewHolderInt(view);
        int position = holder != null ? holder.getPosition() : -1;
        // Views without an adapter position get no offsets.
        if (position == -1) return;

        int column = position % spanCount;

        // Apply spacing if the view is part of a grid layout
        var layoutParams = view.getLayoutParams();
        if (layoutParams instanceof GridLayoutManager.LayoutParams) {
            var gridLayoutParams = ((GridLayoutManager.LayoutParams) layoutParams);
            if (gridLayoutParams.spanSize >= spanCount) {
                // Full-span views get side and bottom spacing only
                outRect.set(spacing, 0, spacing, spacing);
                return;
            } else {
                // Use the span index from the grid layout params as the column
                column = gridLayoutParams.spanIndex;
            }
        }

        // Apply grid spacing logic for column and row positioning
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        // The top gap goes only on the first row, judged by position.
        outRect.top = (position < spanCount) ? spacing : 0;
        // The bottom gap is 1.5 × spacing, e.g. 12 gives 18.
        outRect.bottom = spacing + spacing / 2;
    }
}
