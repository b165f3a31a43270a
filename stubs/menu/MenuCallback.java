// Stand-in for appcompat's MenuBuilder.Callback.
package menu;

public interface MenuCallback {
    void onMenuModeChange(MenuModel menu);

    boolean onMenuItemSelected(MenuModel menu, android.view.MenuItem item);
}
