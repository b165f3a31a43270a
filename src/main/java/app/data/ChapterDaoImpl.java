package app.data;

import storage.BaseDatabase;

/**
 * Access to tables chapter and chaptermetadata. Its queries are WorkDatabaseQuery (ops 0 to 3),
 * run on this database.
 */
public final class ChapterDaoImpl {
    public final BaseDatabase db;

    public ChapterDaoImpl(BaseDatabase db) {
        this.db = db;
    }
}
