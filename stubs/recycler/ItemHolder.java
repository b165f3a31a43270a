// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder: one row view and the
// adapter position it is bound to. recycler.ViewHolder, recycler.RecyclerViewHolder and
// app.recycler.ViewHolderBase are this class under the names their subclasses use.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemHolder {
    public final View itemView;
    /** Set by the list on every bind; NO_POSITION while the row is not in a list. */
    public int position = RecyclerView.NO_POSITION;
    public int itemViewType;
    public long itemId = RecyclerView.NO_ID;
    public RecyclerView owner;

    public ItemHolder(View itemView) {
        if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
        this.itemView = itemView;
    }

    public final int getAdapterPosition() {
        return owner == null ? RecyclerView.NO_POSITION : position;
    }

    /** getAdapterPosition under its shrunk name. */
    public final int c() {
        return getAdapterPosition();
    }

    public final int getPosition() {
        return position;
    }
}
