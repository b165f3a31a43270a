// Stand-in for kotlinx.coroutines' scheduler limits.
package app.dispatch;

public final class TaskConstants {
    /** The most threads the scheduler may start. */
    public static final int maxPoolSize = (1 << 21) - 2;
}
