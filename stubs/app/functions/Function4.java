// Stand-in for Kotlin's kotlin.jvm.functions.Function4: only tested with instanceof.
package app.functions;

import app.base.Function;

public interface Function4 extends Function {
}
