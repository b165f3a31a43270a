// Stand-in for appcompat's MenuBuilder: a menu that can be closed; a plain menu is its own root.
package androidx.appcompat.view.menu;

public class MenuBuilder {
    public boolean closed;

    public MenuBuilder getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        closed = true;
    }
}
