/*
 * Wraps a Java Class as a ClassContainer for use when full Kotlin reflection is not loaded;
 * equality, hashing and text all come from the wrapped class.
 */
package app.reflect;

public final class ClassReference implements ClassContainer {
    public final Class jClass;

    public ClassReference(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClassReference) {
            Class other = ((ClassReference) obj).jClass;
            // Two references are equal exactly when they wrap equal classes, which keeps equals
            // consistent with hashCode below.
            if (Intrinsics.areEqual(this.jClass, other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass + " (Kotlin reflection is not available)";
    }
}
