/*
 * Keeps the range row's visibility in step with the scope radio group.
 */
package app.downloads;

import android.view.View;
import android.widget.RadioGroup;

import bindings.DialogEpubExportBinding;

import org.garratec.garratec.R;

/** Shows the range inputs only while the range scope is checked. */
public final class ScopeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final DialogEpubExportBinding binding;

    public ScopeCheckedListener(DialogEpubExportBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // GONE rather than INVISIBLE, so the hidden range takes no space; any id other than
        // scope_range, including -1 when the check is cleared, hides it.
        binding.range.setVisibility(
                checkedId == R.id.scope_range ? View.VISIBLE : View.GONE);
    }
}
