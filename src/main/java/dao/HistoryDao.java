/*
 * Only holds the Room database for the history queries.
 */
package dao;

import androidx.room.RoomDatabase;

/**
 * Access to table readhistory. Its queries are QueryDispatcher (selectors 4 to 7), WorkDatabaseQuery (ops 8
 * to 12) and ReadHistoryUpdater, run on the database that callers read here as database or db.
 */
public final class HistoryDao {
    public final RoomDatabase database;
    public final RoomDatabase db;

    /**
     * database and db are the same object, so either name reaches one database.
     */
    public HistoryDao(RoomDatabase database) {
        this.database = database;
        this.db = database;
    }
}
