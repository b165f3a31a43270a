// Stand-in for the library's in-memory Store.
package store;

public final class MemoryStore implements Store {
}
