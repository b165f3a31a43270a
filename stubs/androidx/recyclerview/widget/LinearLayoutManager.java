// Stand-in for androidx.recyclerview.widget.LinearLayoutManager, in the one-argument form the code
// calls: the orientation the list lines its rows up in (0 across, 1 down).
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0, VERTICAL = 1;
    public final int orientation;
    /** The list this manager lays out, set by RecyclerView.setLayoutManager. */
    public RecyclerView recyclerView;

    public LinearLayoutManager(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
    }
}
