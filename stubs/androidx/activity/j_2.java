// Stand-in for ItemTouchHelper's scroll task under a shrunk name: while a row is dragged it moves
// the row past its neighbours when it has been dragged over them.
package androidx.activity;

import recycler.DragHelper;

public final class j_2 implements Runnable {
    public final DragHelper helper;

    public j_2(DragHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        if (helper.selected != null) helper.moveIfNecessary(helper.selected);
    }
}
