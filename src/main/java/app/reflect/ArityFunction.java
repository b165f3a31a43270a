/*
 * Marks a Kotlin Function that reports its own parameter count through getArity.
 */
package app.reflect;

import kotlin.Function;

public interface ArityFunction extends Function {
    int getArity();
}
