// Stand-in for a Room-generated helper kept beside a database by kind; nothing reads it.
package app.core;

public final class DatabaseCompanion {
    public final int kind;

    public DatabaseCompanion(int kind) {
        this.kind = kind;
    }
}
