/*
 * One settings row, which carries nothing but its id.
 */
package options;

/** A row of the settings list, known by its id. */
public final class SettingItem {
    public int id;
}
