// Stand-in for androidx.recyclerview.widget.AsyncListDiffer: keeps the list an adapter shows;
// submitList compares the new list with it on the background executor and hands the changed,
// inserted and removed ranges to the listeners on the main executor.
package androidx.recyclerview.widget;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class AsyncListDiffer {
    public static final Executor MAIN_THREAD_EXECUTOR = new Handler(Looper.getMainLooper())::post;

    public final Executor mainExecutor;
    public final Executor backgroundExecutor;
    public List currentList = Collections.emptyList();
    /** AdapterListUpdateCallback instances told of each change. */
    public final List listeners = new ArrayList();
    /** Counts submissions, so that a diff finished after a newer submission is dropped. */
    private int generation;

    public AsyncListDiffer(Object mainExecutor, Object backgroundExecutor) {
        this.mainExecutor = (Executor) mainExecutor;
        this.backgroundExecutor = (Executor) backgroundExecutor;
    }

    public void submitList(List newList) {
        int run = ++generation;
        List old = currentList;
        if (newList == old) return;
        List next = newList == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList(newList));
        if (old.isEmpty() || next.isEmpty()) {
            apply(next, 0, 0);
            return;
        }
        // Unlike the library, which runs DiffUtil with an item callback, rows are matched here
        // only by position and equals. An insertion in the middle of [a, b] giving [a, x, b] shows
        // as row 1 changed plus one row inserted at 2, and moves are never reported.
        backgroundExecutor.execute(() -> {
            int common = Math.min(old.size(), next.size());
            int first = 0;
            while (first < common && Objects.equals(old.get(first), next.get(first))) first++;
            int end = first;
            for (int i = first; i < common; i++) if (!Objects.equals(old.get(i), next.get(i))) end = i + 1;
            int from = first, to = end;
            mainExecutor.execute(() -> {
                if (run == generation) apply(next, from, to);
            });
        });
    }

    /** Rows [from, to) changed; past the common length rows were added or removed. */
    private void apply(List next, int from, int to) {
        int oldSize = currentList.size(), newSize = next.size();
        currentList = next;
        for (Object each : listeners) {
            AdapterListUpdateCallback callback = (AdapterListUpdateCallback) each;
            if (to > from) callback.onChanged(from, to - from, null);
            if (newSize > oldSize) callback.onInserted(oldSize, newSize - oldSize);
            else if (oldSize > newSize) callback.onRemoved(newSize, oldSize - newSize);
        }
    }
}
