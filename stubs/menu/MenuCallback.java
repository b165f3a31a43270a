package menu;

// Stand-in for appcompat's MenuBuilder.Callback.
public interface MenuCallback {
    void onMenuModeChange(MenuModel menu);

    boolean onMenuItemSelected(MenuModel menu, android.view.MenuItem item);
}
