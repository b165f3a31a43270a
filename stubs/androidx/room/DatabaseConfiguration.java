// Stand-in for Room's DatabaseConfiguration; only its type is used.
package androidx.room;

public final class DatabaseConfiguration {
}
