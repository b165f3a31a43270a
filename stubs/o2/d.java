// Stand-in for androidx.work's ConstraintController under its shrunk name; only its type is used.
package o2;

public abstract class d {
}
