// Stand-in for core's NavUtils, for getParentActivityIntent: the intent for the activity's declared
// parent, or null when it has none.
package androidx.core.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public final class NavUtils {
    private NavUtils() {
    }

    public static Intent getParentActivityIntent(Context context, ComponentName component) throws PackageManager.NameNotFoundException {
        ActivityInfo info = context.getPackageManager().getActivityInfo(component, PackageManager.GET_META_DATA);
        String parent = info.parentActivityName;
        if (parent == null && info.metaData != null) parent = info.metaData.getString("android.support.PARENT_ACTIVITY");
        if (parent == null) return null;
        if (parent.startsWith(".")) parent = context.getPackageName() + parent;
        // This always builds a plain component intent; the library uses Intent.makeMainActivity
        // when the parent itself has no parent.
        return new Intent().setComponent(new ComponentName(component.getPackageName(), parent));
    }
}
