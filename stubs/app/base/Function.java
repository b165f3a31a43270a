// Stand-in for Kotlin's kotlin.Function: the marker that every Kotlin function type carries.
package app.base;

public interface Function {
}
