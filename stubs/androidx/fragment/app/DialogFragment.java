// Stand-in for androidx.fragment.app.DialogFragment: show(manager, tag) adds it without a
// container, and its view is shown in a dialog; closing the dialog removes the fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.View;

public class DialogFragment extends Fragment {
    public Dialog dialog;

    public void show(FragmentManager manager, String tag) {
        // Adds at once, where the library commits a transaction that runs later.
        manager.add(this, null, tag);
    }

    public void dismiss() {
        if (manager != null) manager.remove(this);
    }

    @Override
    void attachView(View view) {
        dialog = new Dialog(requireActivity());
        dialog.setContentView(view);
        dialog.setOnCancelListener(shown -> dismiss());
        dialog.show();
    }

    @Override
    void detachView(View view) {
        if (dialog != null) dialog.dismiss();
        dialog = null;
        super.detachView(view);
    }
}
