// Stand-in for androidx.sqlite's SQLiteDriver: opens a connection to a database file.
package androidx.sqlite;

public interface SQLiteDriver {
    SQLiteConnection open(String fileName);
}
