// Stand-in for androidx.core.content.ContextCompat under its shrunk name: b is getSystemService by
// class.
package e0;

import android.content.Context;

public final class b_2 {
    public static <T> T b(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
