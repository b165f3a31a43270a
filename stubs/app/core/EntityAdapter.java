// Stand-in for a Room-generated entity adapter kept beside a database by kind; nothing reads it.
package app.core;

public final class EntityAdapter {
    public final int kind;

    public EntityAdapter(int kind) {
        this.kind = kind;
    }
}
