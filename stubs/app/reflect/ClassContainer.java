// Stand-in for Kotlin's kotlin.jvm.internal.ClassBasedDeclarationContainer: reflection's view of one class.
package app.reflect;

public interface ClassContainer {
    Class getJClass();
}
