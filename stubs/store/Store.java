// Stand-in for a library's keyed store, handed out by CompatDelegate.getOrCreateStore.
package store;

public interface Store {
}
