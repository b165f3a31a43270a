// Stand-in for appcompat's MenuPresenter.Callback (open a submenu, close a menu).
package menu;

public interface MenuPresenterCallback {
    boolean onMenuSelectionChanged(MenuModel menu);

    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);
}
