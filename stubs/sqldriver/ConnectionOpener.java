// Stand-in for androidx.sqlite's SQLiteDriver: opens a connection to a database file.
package sqldriver;

public interface ConnectionOpener {
    Connection openFile(String fileName);
}
