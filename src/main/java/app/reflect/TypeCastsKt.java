/*
 * Runtime cast checks for Kotlin collection and function types. asMutableMap and
 * checkFunctionArity test an object and, on a mismatch, call throwCastFailure, which throws a
 * ClassCastException naming the actual class and the expected Kotlin type. isFunctionOfArity works
 * out an object's parameter count from ArityFunction or the FunctionN interfaces.
 */
package app.reflect;

import java.util.LinkedHashMap;
import java.util.Map;

import app.collections.ArrayIterable;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableMap;

public abstract class TypeCastsKt {
    public static Map asMutableMap(LinkedHashMap linkedHashMap) {
        // Rejects only maps marked as Kotlin read-only, meaning a KMappedMarker that is not also a
        // KMutableMap; ordinary maps pass through unchanged.
        if ((linkedHashMap instanceof KMappedMarker) && !(linkedHashMap instanceof KMutableMap)) {
            throwCastFailure(linkedHashMap, "kotlin.collections.MutableMap");
            // throwCastFailure never returns normally, so this throw is never reached; it only
            // ends the branch.
            throw null;
        }
        return linkedHashMap;
    }

    public static void checkFunctionArity(int i, Object obj) {
        // A null object passes the check for any arity.
        if (obj != null && !isFunctionOfArity(i, obj)) {
            throwCastFailure(obj, "kotlin.jvm.functions.Function" + i);
            throw null;
        }
    }

    public static boolean isFunctionOfArity(int i, Object obj) {
        int arity;
        boolean z = obj instanceof Function;
        if (!z) {
            return false;
        }
        // ArityFunction is checked first, so its reported arity wins over any FunctionN interface;
        // for example, a LambdaBase built with arity 3 matches i = 3.
        if (obj instanceof ArityFunction) {
            arity = ((ArityFunction) obj).getArity();
        } else if (obj instanceof Function0) {
            arity = 0;
        } else if (obj instanceof Function1) {
            arity = 1;
        } else if (obj instanceof Function2) {
            arity = 2;
        } else if (obj instanceof Function3) {
            arity = 3;
        } else if (obj instanceof Function4) {
            arity = 4;
        } else {
            // Any other Function gets -1, which matches no requested arity of zero or more.
            arity = obj instanceof Function6 ? 6 : -1;
        }
        return z && arity == i;
    }

    public static final ArrayIterable asArrayIterable(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new ArrayIterable(array);
    }

    public static void throwCastFailure(Object obj, String expectedType) {
        // A null object is named "null" in the message instead of by its class.
        String name = obj == null ? "null" : obj.getClass().getName();
        ClassCastException e = new ClassCastException(name + " cannot be cast to " + expectedType);
        Intrinsics.sanitizeStackTrace(e, TypeCastsKt.class.getName());
        throw e;
    }
}
