// Stand-in for androidx.activity.result.ActivityResultLauncher under its shrunk name: a(input)
// starts the contract's request from the owner's activity; the answer goes to the callback.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultCallback;

import compat.CompatActivity;

public final class r_2 {
    /** A Fragment or a CompatActivity. */
    public final Object owner;
    public final ActivityResultCallback callback;
    public final n0_2 contract;

    public r_2(Object owner, ActivityResultCallback callback, n0_2 contract) {
        this.owner = owner;
        this.callback = callback;
        this.contract = contract;
    }

    public void a(Object input) {
        CompatActivity activity = owner instanceof Fragment ? ((Fragment) owner).N() : (CompatActivity) owner;
        contract.launch(activity, input, activity.register(this));
    }

    public void deliverPermissions(String[] permissions, int[] grants) {
        callback.onActivityResult(contract.parsePermissions(permissions, grants));
    }

    public void deliverResult(int resultCode) {
        callback.onActivityResult(contract.parseResult(resultCode));
    }
}
