// Stand-in for customview's ViewDragHelper; f() is continueSettling, false when nothing settles.
package androidx.customview.widget;

public class ViewDragHelper {
    public boolean f() {
        return false;
    }
}
