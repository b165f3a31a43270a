// Stand-in for the androidx.activity.result.contract.ActivityResultContracts the code uses, merged
// into one ActivityResultContract by kind: 1 asks for several permissions (String[] in, Map of grants out),
// 2 for one permission (String in, Boolean out), 4 opens an address to verify in a browser (String
// in, Boolean "came back OK" out).
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.LinkedHashMap;

public final class ActivityResultContract {
    public final int kind;

    public ActivityResultContract(int kind) {
        this.kind = kind;
    }

    /** Starts the request for input under requestCode. */
    public void launch(Activity activity, Object input, int requestCode) {
        switch (kind) {
            // This always asks the system, even for permissions already granted, whereas the
            // library contracts answer those at once without a request.
            case 1 -> activity.requestPermissions((String[]) input, requestCode);
            case 2 -> activity.requestPermissions(new String[]{(String) input}, requestCode);
            default -> activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse((String) input)), requestCode);
        }
    }

    public Object parsePermissions(String[] permissions, int[] grants) {
        if (kind == 2) return grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED;
        LinkedHashMap<String, Boolean> result = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length && i < grants.length; i++) {
            result.put(permissions[i], grants[i] == PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }

    public Object parseResult(int resultCode) {
        return resultCode == Activity.RESULT_OK;
    }
}
