// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter with its holder type fixed to
// recycler.ItemHolder, the holder name its subclasses use; the adapter logic is in n1.RecyclerAdapter.
package recycler;

public abstract class ItemAdapter extends n1.RecyclerAdapter<ItemHolder> {
}
