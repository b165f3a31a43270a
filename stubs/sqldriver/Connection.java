// Stand-in for androidx.sqlite's SQLiteConnection.
package sqldriver;

public interface Connection {
}
