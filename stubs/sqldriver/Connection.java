package sqldriver;

// Stand-in for androidx.sqlite's SQLiteConnection.
public interface Connection {
}
