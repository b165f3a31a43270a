// Stand-in for androidx.recyclerview.widget.RecyclerView.OnItemTouchListener, in the one-argument
// form the code implements: it sees the list's touches before the list scrolls.
package recycler;

import android.view.MotionEvent;

public interface ItemTouchListener {
    /** True takes the rest of the gesture, which then goes to onTouchEvent. */
    boolean onInterceptTouchEvent(MotionEvent event);

    void onTouchEvent(MotionEvent event);

    void onRequestDisallowInterceptTouchEvent(boolean disallow);
}
