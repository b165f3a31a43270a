// Stand-in for kotlinx.coroutines' check of a parallelism limit.
package limits;

public final class ParallelismChecks {
    public static void check(int parallelism) {
        if (parallelism < 1) throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
    }
}
