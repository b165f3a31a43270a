/*
 * Opens the details screen for a recommended novel. The tapped row's adapter position indexes
 * details.recommendedNovels, and that novel goes to the details destination as "key_novel".
 */
package listeners;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.garratec.garratec.R;
import org.garratec.garratec.ui.details.Details;

/** Kind 0: a recommendation on the details screen opens its own details. */
public final class NovelClickListener implements View.OnClickListener {
    public final int kind;
    public final Details details;

    public NovelClickListener(int kind, Details details) {
        this.kind = kind;
        this.details = details;
    }

    @Override
    public void onClick(View row) {
        int position = RecyclerView.getChildViewHolderInt(row).getAdapterPosition();
        // A row that is being removed or is not yet bound has no position, and returning here
        // keeps get(-1) from throwing.
        if (position == RecyclerView.NO_POSITION) return;
        Bundle args = new Bundle();
        args.putParcelable("key_novel", (android.os.Parcelable) details.recommendedNovels.get(position));
        navigation.NavigationAndTypefaceUtil.findNavController(row).navigate(R.id.details_fragment, args, null);
    }
}
