// Stand-in for appcompat Toolbar's menu-item listener, which holds its toolbar: the
// toolbar's menu host helper with its menu providers, and the toolbar's own item-click listener.
package androidx.appcompat.widget;

import android.widget.Toolbar;

public class ToolbarMenuCallback {
    public final Host toolbar = new Host();

    public static class Host {
        public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
        public Toolbar.OnMenuItemClickListener mOnMenuItemClickListener;
    }

    public static class MenuHostHelper {
        public final Object mMenuProviders = new java.util.concurrent.CopyOnWriteArrayList<Object>();
    }
}
