package store;

// Stand-in for a library's keyed store, handed out by CompatDelegate.getOrCreateStore.
public interface Store {
}
