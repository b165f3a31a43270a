/*
 * Inserts or replaces one row for an entity. invoke prepares the SQL chosen by kind, casts the
 * entity to match, and binds the columns the tables share through bindNovel or bindChapter. It
 * then binds the columns only that table has, so placeholders fill in the order the column lists
 * give. The statement is stepped once and closed in every case. The result is read from the
 * connection after the step.
 */
package app.data;

import kotlin.jvm.functions.Function1;
import model.ChapterEntity;
import model.HistoryItem;
import model.LibraryItem;
import model.NovelMetadataEntity;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Writes one entity, replacing any row with the same url; kind picks the table: 0 novel (add to
 * the library), 1 readhistory (a chapter read), 2 chapter (its text), 3 novelmetadata. Run it with
 * WorkTypeConvertersAndDBUtil.performBlocking(db, false, true, writer). invoke returns the number of rows written.
 */
public final class EntityWriter implements Function1 {
    /**
     * Indexed by kind, so these strings must stay in order 0 to 3. Their placeholder counts are
     * 13, 12, 6 and 15, and every index bound below has to fall inside the count for its kind.
     */
    private static final String[] SQL = {
        "INSERT OR REPLACE INTO novel (url, id, sourceId, name, cover, status, summary, alternateNames, authors,"
            + " genres, rating, year, lastKnownChapterCount) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        "INSERT OR REPLACE INTO readhistory (url, novelUrl, content, name, updated, id, position, readerOffset,"
            + " timestamp, cover, novelName, sourceId) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        "INSERT OR REPLACE INTO chapter (url, novelUrl, content, name, updated, id) VALUES (?, ?, ?, ?, ?, ?)",
        "INSERT OR REPLACE INTO novelmetadata (url, id, sourceId, name, cover, status, summary, alternateNames,"
            + " authors, genres, rating, year, cachedDate, recommendations, genreLinks)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
    };

    public final Object entity;
    public final int kind;

    public EntityWriter(Object entity, int kind) {
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteConnection conn = (SQLiteConnection) connection;
        // A kind outside 0 to 3 throws ArrayIndexOutOfBoundsException here, before anything is
        // bound or opened beyond the prepare.
        SQLiteStatement statement = conn.prepare(SQL[kind]);
        try {
            // Kind 3 casts its entity to LibraryItem here and to NovelMetadataEntity below. Kind 1
            // casts it to ChapterEntity here and to HistoryItem below. Each entity must therefore
            // pass both casts.
            if (kind == 0 || kind == 3) bindNovel(statement, (LibraryItem) entity);
            else bindChapter(statement, (ChapterEntity) entity);
            if (kind == 1) {
                HistoryItem item = (HistoryItem) entity;
                // For kind 1, bindChapter has filled 1 to 6, so the history columns start at 7 and
                // end with sourceId at 12, matching the twelve placeholders.
                statement.bindLong(7, item.position);
                statement.bindLong(8, item.readerOffset);
                statement.bindLong(9, item.timestamp);
                text(statement, 10, item.cover);
                text(statement, 11, item.novelName);
                statement.bindLong(12, item.sourceId);
            } else if (kind == 3) {
                NovelMetadataEntity item = (NovelMetadataEntity) entity;
                // For kind 3, bindNovel stops at 12, so cachedDate takes 13 and genreLinks ends at
                // 15.
                statement.bindLong(13, item.cachedDate);
                text(statement, 14, item.recommendations);
                text(statement, 15, item.genreLinks);
            }
            // One step runs the insert; the statement yields no rows.
            statement.step();
            return androidx.room.util.ConnectionUtilAndContextCompat.getTotalChangedRows(conn);
        } finally {
            // Runs even when a cast or a bind throws, so the prepared statement is not left open.
            statement.close();
        }
    }

    // The columns novel and novelmetadata share, in that order; novel's lastKnownChapterCount is 13.
    private void bindNovel(SQLiteStatement statement, LibraryItem item) {
        text(statement, 1, item.url);
        statement.bindLong(2, item.id);
        statement.bindLong(3, item.sourceId);
        text(statement, 4, item.name);
        text(statement, 5, item.cover);
        text(statement, 6, item.status);
        text(statement, 7, item.summary);
        text(statement, 8, androidx.room.util.StatementUtilAndListConverter.listToString(item.alternateNames));
        text(statement, 9, androidx.room.util.StatementUtilAndListConverter.listToString(item.authors));
        text(statement, 10, androidx.room.util.StatementUtilAndListConverter.listToString(item.genres));
        statement.bindDouble(11, item.rating);
        statement.bindLong(12, item.year);
        // Guarded so that kind 3, whose table puts cachedDate at position 13, does not get
        // lastKnownChapterCount there.
        if (kind == 0) statement.bindLong(13, item.lastKnownChapterCount);
    }

    // The columns every chapter table starts with.
    private static void bindChapter(SQLiteStatement statement, ChapterEntity item) {
        text(statement, 1, item.url);
        text(statement, 2, item.novelUrl);
        text(statement, 3, item.content);
        text(statement, 4, item.name);
        text(statement, 5, item.updated);
        // Bound with bindDouble, matching the double that QueryDispatcher's history selectors read
        // back and narrow to float.
        statement.bindDouble(6, item.id);
    }

    private static void text(SQLiteStatement statement, int index, String value) {
        // A null string is bound as SQL NULL instead of being passed to bindText.
        if (value == null) statement.bindNull(index);
        else statement.bindText(index, value);
    }
}
