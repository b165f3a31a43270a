// Stand-in for Kotlin's kotlin.jvm.functions.Function0: only tested with instanceof.
package app.functions;

import app.base.Function;

public interface Function0 extends Function {
}
