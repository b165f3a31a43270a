// Stand-in for ItemTouchHelper's scroll task under a shrunk name: while a row is dragged it moves
// the row past its neighbours when it has been dragged over them.
package androidx.activity;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class j_2 implements Runnable {
    public final ItemTouchHelper helper;

    public j_2(ItemTouchHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        if (helper.selected != null) helper.moveIfNecessary(helper.selected);
    }
}
