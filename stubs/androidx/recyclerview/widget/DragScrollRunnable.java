// Stand-in for ItemTouchHelper's scroll task: while a row is dragged it moves
// the row past its neighbours when it has been dragged over them.
package androidx.recyclerview.widget;

public final class DragScrollRunnable implements Runnable {
    public final ItemTouchHelper helper;

    public DragScrollRunnable(ItemTouchHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        // Unlike the library, this never scrolls the list near its edges or reposts itself.
        if (helper.selected != null) helper.moveIfNecessary(helper.selected);
    }
}
