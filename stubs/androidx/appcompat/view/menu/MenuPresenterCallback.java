// Stand-in for appcompat's MenuPresenter.Callback (open a submenu, close a menu).
package androidx.appcompat.view.menu;

public interface MenuPresenterCallback {
    boolean onMenuSelectionChanged(MenuBuilder menu);

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);
}
