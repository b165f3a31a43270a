/*
 * Base for lambdas with a fixed arity, which TypeCastsKt.isFunctionOfArity reads before it looks
 * at any FunctionN interface.
 */
package app.reflect;

import java.io.Serializable;

public abstract class LambdaBase implements ArityFunction, Serializable {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return arity;
    }

    @Override
    public final String toString() {
        Reflection.factory.getClass();
        // Text rendering is handed to the static ReflectionFactory helper, and the result is then
        // checked to be non-null.
        String s = ReflectionFactory.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(s, "renderLambdaToString(...)");
        return s;
    }
}
