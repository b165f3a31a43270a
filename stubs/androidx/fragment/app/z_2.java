// Stand-in for androidx.fragment.app.Fragment under its shrunk name; the fragment logic is in
// androidx.fragment.app.Fragment.
package androidx.fragment.app;

public class z_2 extends Fragment {
}
