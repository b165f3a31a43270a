package store;

// Stand-in for the library interface that hands out a Store by id.
public interface StoreProvider {
    Store getOrCreateStore(int id);
}
