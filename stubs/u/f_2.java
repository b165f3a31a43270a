// Stand-in for constraintlayout's solver SolverVariable: j holds its nine strengths.
package u;

public class f_2 {
    public final float[] j = new float[9];
}
