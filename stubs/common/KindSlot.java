// Stand-in for a small library holder that only keeps the kind it was made with.
package common;

public final class KindSlot {
    public final int kind;

    public KindSlot(int kind) {
        this.kind = kind;
    }
}
