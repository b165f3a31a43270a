// Stand-in for customview's ViewDragHelper; continueSettling is false when nothing settles.
package androidx.customview.widget;

public class ViewDragHelper {
    /**
     * Always false; the library's returns true while a settle runs.
     */
    public boolean continueSettling(boolean deferCallbacks) {
        return false;
    }
}
