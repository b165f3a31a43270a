/*
 * Inflates and binds the list, then in onViewCreated gives it a vertical layout and a
 * LibraryAdapter. That adapter also observes a LiveData made by the novel DAO's database
 * invalidation tracker for table novel, so it receives each new result of that query.
 */
package org.garratec.garratec.ui.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.db.queries.QueryDispatcher;

import androidx.viewbinding.ViewBindings;

import libraryadapter.LibraryAdapter;

import org.garratec.garratec.R;
import org.garratec.garratec.database.GarratecDatabase;

import ui.binding.LibraryBinding;

/** The novels in the library, by name; the list follows the novel table by itself. */
public class Library extends Fragment {
    public LibraryBinding binding;

    @Override
    public final void onDestroyView() {
        mCalled = true;
        // Dropping the binding lets the destroyed view's list be collected while the fragment
        // lives on.
        binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_library, container, false);
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.library_list);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.library_list)));
        }
        binding = new LibraryBinding((LinearLayout) view, list);
        return view;
    }

    @Override
    public final void onViewCreated(View view) {
        // A new adapter is made for each view and passed to observe() below as the LiveData's
        // observer. Observing with the view's lifecycle owner stops updates when the view is
        // destroyed.
        LibraryAdapter adapter = new LibraryAdapter(this);
        binding.list.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        binding.list.setAdapter(adapter);
        // Selector 2 lists every novel row ordered by name.
        GarratecDatabase.getInstance().novelDao().database.getInvalidationTracker()
                .createLiveData(new String[]{"novel"}, new QueryDispatcher(2))
                .observe(getViewLifecycleOwner(), adapter);
    }
}
