// Stand-in for ItemTouchHelper's scroll task: while a row is dragged it moves
// the row past its neighbours when it has been dragged over them.
package androidx.activity;

import recycler.DragHelper;

public final class DragScrollRunnable implements Runnable {
    public final DragHelper helper;

    public DragScrollRunnable(DragHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        if (helper.selected != null) helper.moveIfNecessary(helper.selected);
    }
}
