// Stand-in for Kotlin's kotlin.jvm.functions.Function1: a function of one argument.
package app.functions;

import app.base.Function;

public interface DbOperation extends Function {
    Object j(Object argument);
}
