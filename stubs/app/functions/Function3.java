// Stand-in for Kotlin's kotlin.jvm.functions.Function3: only tested with instanceof.
package app.functions;

import app.base.Function;

public interface Function3 extends Function {
}
