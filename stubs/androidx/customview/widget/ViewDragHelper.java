package androidx.customview.widget;

// Stand-in for customview's ViewDragHelper; f() is continueSettling, false when nothing settles.
public class ViewDragHelper {
    public boolean f() {
        return false;
    }
}
