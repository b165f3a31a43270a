// Stand-in for constraintlayout's solver ArrayRow.
package androidx.constraintlayout.core;

public class ArrayRow {
}
