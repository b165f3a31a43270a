// Stand-in for androidx.recyclerview.widget.RecyclerView.ItemDecoration: the space a decoration
// keeps around each row (the three-argument form the code overrides).
package recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDecorator {
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        outRect.set(0, 0, 0, 0);
    }
}
