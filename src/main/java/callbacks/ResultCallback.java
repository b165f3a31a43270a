/*
 * Acts on a returned activity result by kind; the result value itself is never read.
 */
package callbacks;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import utils.AppUtils;

/** What a screen does when a request it launched comes back; kind decides what target is. */
public final class ResultCallback implements ActivityResultCallback<Object> {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kind 5 does anything, and target must then be a Fragment attached to an activity, as
     * requireActivity throws otherwise.
     */
    @Override
    public void onActivityResult(Object result) {
        // Kind 5, Error: back from the check in the browser, whatever it answered, the screen that
        // failed is shown again and loads again.
        if (kind == 5) AppUtils.navController(((Fragment) target).requireActivity()).popBackStack();
    }
}
