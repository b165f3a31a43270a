/*
 * Holds one int value together with two more ints, next and previous, all fixed when the object is
 * built.
 */
package app.levels;

/** One level with the levels above and below it; see Levels. */
public final class Level {
    public final int value;
    public final int next;
    public final int previous;

    public Level(int value, int next, int previous) {
        this.value = value;
        this.next = next;
        this.previous = previous;
    }
}
