// Stand-in for Kotlin's ArraysKt.asIterable: an array seen as an Iterable, without copying.
package app.collections;

import java.util.Arrays;
import java.util.Iterator;

public final class ArrayIterable implements Iterable<Object> {
    private final Object[] array;

    public ArrayIterable(Object[] array) {
        this.array = array;
    }

    @Override
    public Iterator<Object> iterator() {
        return Arrays.asList(array).iterator();
    }
}
