/*
 * Only keeps the RoomDatabase it is given; the queries that use it are built elsewhere and run
 * against db.
 */
package app.data;

import androidx.room.RoomDatabase;

/**
 * Access to tables chapter and chaptermetadata. Its queries are WorkDatabaseQuery (ops 0 to 3),
 * run on this database.
 */
public final class ChapterDaoImpl {
    public final RoomDatabase db;

    public ChapterDaoImpl(RoomDatabase db) {
        this.db = db;
    }
}
