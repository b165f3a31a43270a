// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under the name some adapters
// use; the row logic is in recycler.ItemHolder.
package recycler;

import android.view.View;

public class RecyclerViewHolder extends ItemHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
