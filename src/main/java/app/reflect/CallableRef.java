/*
 * Abstract base for a serializable reference to a named callable, holding its owner class, name,
 * signature, an optional bound receiver and whether it is top-level. Subclasses supply
 * computeReceiver. The receiver field is transient, so it is not written when the object is
 * serialized. asKClass turns the owner class into a ClassReference.
 */
package app.reflect;

import java.io.Serializable;

import kotlin.reflect.KCallable;

public abstract class CallableRef implements KCallable, Serializable {
    public transient KCallable receiver;
    public final Object boundReceiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    public CallableRef(Object boundReceiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.boundReceiver = boundReceiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public final ClassContainer asKClass() {
        boolean isTopLevel = this.isTopLevel;
        Class owner = this.owner;
        // Top-level callables are wrapped directly in a ClassReference; all others get a
        // ClassReference from kotlinClassOf.
        if (isTopLevel) {
            // Reading Reflection.factory makes sure Reflection's static initializer has run before
            // the reference is built.
            Reflection.factory.getClass();
            return new ClassReference(owner);
        }
        return Reflection.kotlinClassOf(owner);
    }

    public abstract KCallable computeReceiver();
}
