// Stand-in for androidx.appcompat.app.AppCompatActivity under its shrunk name, as the type whose
// options menu a posted task invalidates; compat.CompatActivity is one.
package g;

public interface i {
    void invalidateOptionsMenu();
}
