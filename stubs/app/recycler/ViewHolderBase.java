// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under the name the downloads
// row uses; the row logic is in recycler.ItemHolder.
package app.recycler;

import android.view.View;

import recycler.RecyclerViewHolder;

public class ViewHolderBase extends RecyclerViewHolder {
    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
