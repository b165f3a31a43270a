// Stand-in for appcompat's MenuBuilder: a menu that can be closed; a plain menu is its own root.
package menu;

public class MenuModel {
    public boolean closed;

    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        closed = true;
    }
}
