package app.compat;

// Stand-in for a library callback merged into CompatDelegate (a moved-item notice); nothing calls it.
public interface CompatCallback {
    void onItemMoved(int id);
}
