// Stand-in for androidx.recyclerview.widget.RecyclerView.OnScrollListener.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollCallback {
    /** state: 0 idle, 1 dragged, 2 settling. */
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
