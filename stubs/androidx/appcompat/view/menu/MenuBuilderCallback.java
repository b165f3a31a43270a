// Stand-in for appcompat's MenuBuilder.Callback.
package androidx.appcompat.view.menu;

public interface MenuBuilderCallback {
    void onMenuModeChange(MenuBuilder menu);

    boolean onMenuItemSelected(MenuBuilder menu, android.view.MenuItem item);
}
