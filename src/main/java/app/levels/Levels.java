/*
 * Five Level constants whose arguments follow the pattern n, n+1, n-1 for n from 1 to 5.
 */
package app.levels;

public abstract class Levels {
    public static final Level LEVEL_1 = new Level(1, 2, 0);
    public static final Level LEVEL_2 = new Level(2, 3, 1);
    public static final Level LEVEL_3 = new Level(3, 4, 2);
    public static final Level LEVEL_4 = new Level(4, 5, 3);
    public static final Level LEVEL_5 = new Level(5, 6, 4);
}
