/*
 * Mutable, serializable box for one object; String.valueOf makes a null value print as "null".
 */
package app.reflect;

import java.io.Serializable;

public final class ObjectRef implements Serializable {
    public Object value;

    public final String toString() {
        return String.valueOf(this.value);
    }
}
