// Stand-in for a library callback merged into CompatDelegate (a moved-item notice); nothing calls it.
package app.compat;

public interface CompatCallback {
    void onItemMoved(int id);
}
