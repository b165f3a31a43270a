// Stand-in for androidx.lifecycle.Observer under its shrunk name: a(value) is onChanged.
package androidx.lifecycle;

public interface b0_2 {
    void a(Object value);
}
