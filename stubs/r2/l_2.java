// Stand-in for androidx.work's WorkSpec.IdAndState under its shrunk name: a is the id, b the state.
package r2;

public final class l_2 {
    public String a;
    public j2.g0_2 b;
}
