// Stand-in for appcompat Toolbar's menu-item listener, which holds its toolbar: I is the
// toolbar's menu host (e = its menu providers), K the toolbar's own item-click listener.
package widget;

import android.widget.Toolbar;

public class ToolbarMenuCallback {
    public final Host toolbar = new Host();

    public static class Host {
        public final MenuHost I = new MenuHost();
        public Toolbar.OnMenuItemClickListener K;
    }

    public static class MenuHost {
        public final Object e = new java.util.concurrent.CopyOnWriteArrayList<Object>();
    }
}
