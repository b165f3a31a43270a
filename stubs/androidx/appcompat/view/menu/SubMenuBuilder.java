// Stand-in for appcompat's SubMenuBuilder: the item that opens it and the menu it hangs from.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parentMenu;
    public final MenuItem menuItem;

    public SubMenuBuilder(MenuBuilder parentMenu, MenuItem menuItem) {
        this.parentMenu = parentMenu;
        this.menuItem = menuItem;
    }

    @Override
    public MenuBuilder getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
