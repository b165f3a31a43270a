package store;

// Stand-in for the library's in-memory Store.
public final class MemoryStore implements Store {
}
