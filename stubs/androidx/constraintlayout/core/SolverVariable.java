// Stand-in for constraintlayout's solver SolverVariable with its nine strengths.
package androidx.constraintlayout.core;

public class SolverVariable {
    public final float[] strengths = new float[9];
}
