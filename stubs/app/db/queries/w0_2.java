// Stand-in for a settable future merged under a shrunk name: f completes it with a value.
package app.db.queries;

import java.util.concurrent.CompletableFuture;

public final class w0_2 extends CompletableFuture<Object> {
    public void f(Object value) {
        complete(value);
    }
}
