// Stand-in for the fragment manager's MenuProvider under its shrunk name: a is the manager asked
// whether a fragment takes a selected menu item.
package androidx.fragment.app;

public final class k0_2 {
    public final s0_2 a;

    public k0_2(s0_2 a) {
        this.a = a;
    }
}
