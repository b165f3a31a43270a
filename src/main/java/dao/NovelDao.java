/*
 * Only keeps the Room database that the novel queries run on; it has no query methods of its own.
 */
package dao;

import androidx.room.RoomDatabase;

/**
 * Access to tables novel and novelmetadata. Its queries are QueryDispatcher (selectors 2 and 3) and
 * WorkDatabaseQuery (ops 4 to 7), run on this database.
 */
public final class NovelDao {
    public final RoomDatabase database;

    public NovelDao(RoomDatabase database) {
        this.database = database;
    }
}
