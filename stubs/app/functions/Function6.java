// Stand-in for Kotlin's kotlin.jvm.functions.Function6: only tested with instanceof.
package app.functions;

import app.base.Function;

public interface Function6 extends Function {
}
