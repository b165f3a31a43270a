// Stand-in for androidx.activity.result.ActivityResultLauncher: launch(input) starts the contract's
// request from the owner's activity; the answer goes to the callback.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityResultLauncher {
    /** A Fragment or an AppCompatActivity. */
    public final Object owner;
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public ActivityResultLauncher(Object owner, ActivityResultCallback callback, ActivityResultContract contract) {
        this.owner = owner;
        this.callback = callback;
        this.contract = contract;
    }

    public void launch(Object input) {
        AppCompatActivity activity = owner instanceof Fragment ? ((Fragment) owner).requireActivity() : (AppCompatActivity) owner;
        // A new request code is taken on every launch and dropped once the answer arrives, unlike
        // the library, which registers one key per launcher when it is created.
        contract.launch(activity, input, activity.register(this));
    }

    public void deliverPermissions(String[] permissions, int[] grants) {
        callback.onActivityResult(contract.parsePermissions(permissions, grants));
    }

    public void deliverResult(int resultCode) {
        callback.onActivityResult(contract.parseResult(resultCode));
    }
}
