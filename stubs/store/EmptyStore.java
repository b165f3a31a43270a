// Stand-in for the library's shared empty Store.
package store;

public final class EmptyStore implements Store {
    public static final EmptyStore INSTANCE = new EmptyStore();
}
