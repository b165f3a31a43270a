// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter with its holder type fixed to
// recycler.ViewHolder, the holder name its subclasses use; the adapter logic is in n1.RecyclerAdapter.
package recycler;

public abstract class Adapter extends n1.RecyclerAdapter<ViewHolder> {
}
