// Stand-in for Kotlin's kotlin.jvm.functions.Function2: only tested with instanceof.
package app.functions;

import app.base.Function;

public interface Function2 extends Function {
}
