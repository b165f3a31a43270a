package store;

// Stand-in for the library's shared empty Store.
public final class EmptyStore implements Store {
    public static final EmptyStore INSTANCE = new EmptyStore();
}
