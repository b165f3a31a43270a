// Stand-in for the library interface that hands out a Store by id.
package store;

public interface StoreProvider {
    Store getOrCreateStore(int id);
}
