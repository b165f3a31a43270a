/*
 * Picks one ReflectionFactory when the class loads: the full Kotlin reflection implementation if
 * it can be loaded and created, otherwise the plain base factory.
 */
package app.reflect;

public abstract class Reflection {
    public static final ReflectionFactory factory;

    static {
        ReflectionFactory instance = null;
        try {
            instance = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
        }
        // If any of the caught failures occurs, instance stays null and the base factory is used,
        // so factory is never null afterwards.
        factory = instance == null ? new ReflectionFactory() : instance;
    }

    public static ClassReference kotlinClassOf(Class jClass) {
        factory.getClass();
        return new ClassReference(jClass);
    }
}
