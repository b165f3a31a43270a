/*
 * Mutable, serializable box for one int whose text form is its current value.
 */
package app.reflect;

import java.io.Serializable;

public final class IntRef implements Serializable {
    public int value;

    public final String toString() {
        return String.valueOf(this.value);
    }
}
