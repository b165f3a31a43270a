// Stand-in for appcompat's ActionMenuPresenter: its menu, the open submenu's id and its callback.
package widget;

import menu.MenuModel;
import menu.MenuPresenterCallback;

public class ActionPresenter {
    public MenuModel menu;
    public int openSubMenuId;
    public MenuPresenterCallback callback;
}
