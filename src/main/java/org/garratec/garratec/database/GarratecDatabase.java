/*
 * Opens the app's SQLite file, creates the five tables if they are missing, and hands the DAOs and
 * one background executor to the rest of the app. getInstance keeps one instance per application
 * context and opens a new one when App.context changes.
 */
package org.garratec.garratec.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.ChapterDaoImpl;
import dao.HistoryDao;
import dao.NovelDao;
import org.garratec.garratec.App;
import androidx.room.RoomDatabase;

/**
 * The app's database: the library (novel), the reading history (readhistory), stored chapter text
 * (chapter) and the cached details of novels and their chapter lists (novelmetadata,
 * chaptermetadata). Lists are stored as androidx.room.util.StatementUtilAndListConverter writes them.
 */
public final class GarratecDatabase extends RoomDatabase {
    /** Runs database work off the main thread, one task at a time. */
    public static final ExecutorService databaseExecutor = Executors.newSingleThreadExecutor(task -> {
        // A daemon thread does not keep the process alive, and with one thread, tasks run in the
        // order they are submitted.
        Thread thread = new Thread(task, "database");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * This is the same executor under a second name, so work sent through either is serialized
     * with the other.
     */
    public static final ExecutorService executor = databaseExecutor;

    /**
     * Each statement uses IF NOT EXISTS, so running it on every open is harmless. A column added
     * here reaches only a newly created database; an existing table keeps its old columns.
     */
    private static final String[] SCHEMA = {
        "CREATE TABLE IF NOT EXISTS novel (url TEXT PRIMARY KEY, id INTEGER NOT NULL DEFAULT 0,"
            + " sourceId INTEGER NOT NULL DEFAULT 0, name TEXT, cover TEXT, status TEXT, summary TEXT,"
            + " alternateNames TEXT, authors TEXT, genres TEXT, rating REAL NOT NULL DEFAULT 0,"
            + " year INTEGER NOT NULL DEFAULT 0, lastKnownChapterCount INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE IF NOT EXISTS readhistory (url TEXT PRIMARY KEY, novelUrl TEXT, content TEXT, name TEXT,"
            + " updated TEXT, id REAL NOT NULL DEFAULT 0, position INTEGER NOT NULL DEFAULT 0,"
            + " readerOffset INTEGER NOT NULL DEFAULT 0, timestamp INTEGER NOT NULL DEFAULT 0, cover TEXT,"
            + " novelName TEXT, sourceId INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE IF NOT EXISTS chapter (url TEXT PRIMARY KEY, novelUrl TEXT, content TEXT, name TEXT,"
            + " updated TEXT, id REAL NOT NULL DEFAULT 0)",
        "CREATE TABLE IF NOT EXISTS chaptermetadata (url TEXT PRIMARY KEY, novelUrl TEXT, content TEXT, name TEXT,"
            + " updated TEXT, id REAL NOT NULL DEFAULT 0, cachedDate INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE IF NOT EXISTS novelmetadata (url TEXT PRIMARY KEY, id INTEGER NOT NULL DEFAULT 0,"
            + " sourceId INTEGER NOT NULL DEFAULT 0, name TEXT, cover TEXT, status TEXT, summary TEXT,"
            + " alternateNames TEXT, authors TEXT, genres TEXT, rating REAL NOT NULL DEFAULT 0,"
            + " year INTEGER NOT NULL DEFAULT 0, cachedDate INTEGER NOT NULL DEFAULT 0, recommendations TEXT,"
            + " genreLinks TEXT)",
    };

    private static GarratecDatabase instance;
    private static Context openedFor;

    /**
     * Instance field initializers run after super(...) returns, so the tables exist before any DAO
     * is built with this database.
     */
    private final HistoryDao historyDao = new HistoryDao(this);
    private final NovelDao novelDao = new NovelDao(this);
    private final ChapterDaoImpl chapterDao = new ChapterDaoImpl(this);

    GarratecDatabase(SQLiteDatabase sqlite) {
        // withTables runs as an argument of super(...), before the object exists, which is why it
        // is static.
        super(withTables(sqlite), databaseExecutor, "novel", "readhistory", "chapter", "chaptermetadata", "novelmetadata");
    }

    private static SQLiteDatabase withTables(SQLiteDatabase sqlite) {
        for (String statement : SCHEMA) sqlite.execSQL(statement);
        return sqlite;
    }

    /** The database of the running application (under tests, each test's application has its own). */
    public static synchronized GarratecDatabase getInstance() {
        // openedFor is compared by reference. A different Context, as each test application gives,
        // gets a new database on that context; the same one returns the cached instance.
        if (instance == null || openedFor != App.context) {
            openedFor = App.context;
            instance = new GarratecDatabase(App.context.openOrCreateDatabase("garratec.db", Context.MODE_PRIVATE, null));
        }
        return instance;
    }

    public HistoryDao historyDao() {
        return historyDao;
    }

    /** The history DAO, under the name the history removal uses. */
    public HistoryDao dao() {
        return historyDao;
    }

    public NovelDao novelDao() {
        return novelDao;
    }

    public ChapterDaoImpl chapterDao() {
        return chapterDao;
    }
}
