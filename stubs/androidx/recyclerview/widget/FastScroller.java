// Stand-in for androidx.recyclerview.widget.FastScroller: the list's scroll bars; the scroll
// listener sizes the thumbs, and state 0 hides the bars while 1 shows them.
package androidx.recyclerview.widget;

public class FastScroller {
    public final RecyclerView recyclerView;
    /** The smallest list size that gets bars. */
    public final int minRange;
    public int viewWidth, viewHeight;
    public boolean needVertical, needHorizontal;
    public int state;
    public int verticalThumbCenter, verticalThumbHeight, horizontalThumbCenter, horizontalThumbWidth;

    public FastScroller(RecyclerView recyclerView, int minRange) {
        this.recyclerView = recyclerView;
        this.minRange = minRange;
    }

    /**
     * Unlike the library, which draws its own thumb drawables, this toggles the view's built-in
     * scroll bars.
     */
    public void setState(int state) {
        this.state = state;
        recyclerView.setVerticalScrollBarEnabled(state != 0 && needVertical);
        recyclerView.setHorizontalScrollBarEnabled(state != 0 && needHorizontal);
        recyclerView.invalidate();
    }
}
