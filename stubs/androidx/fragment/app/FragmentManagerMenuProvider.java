// Stand-in for the fragment manager's MenuProvider: manager is asked whether a fragment takes a
// selected menu item.
package androidx.fragment.app;

public final class FragmentManagerMenuProvider {
    public final FragmentManager manager;

    public FragmentManagerMenuProvider(FragmentManager manager) {
        this.manager = manager;
    }
}
