// Stand-in for androidx.recyclerview.widget.ItemTouchHelper.Callback: clearView puts a row that
// was dragged or swiped back in its place.
package recycler;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public class DragCallback {
    public static void clearView(ViewHolder holder) {
        holder.itemView.setTranslationX(0);
        holder.itemView.setTranslationY(0);
    }
}
