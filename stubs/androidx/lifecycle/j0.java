// Stand-in for androidx.lifecycle.SavedStateHandle's SavingStateLiveData: a value set on it is also written to
// its handle, under the key that the handle keeps it at.
package androidx.lifecycle;

import java.util.Map;

public final class j0 extends MutableLiveData<Object> {
    private final k0_2 handle;

    public j0(k0_2 handle, Object value) {
        super(value);
        this.handle = handle;
    }

    @Override
    public void setValue(Object value) {
        for (Map.Entry<String, Object> entry : handle.c.entrySet())
            if (entry.getValue() == this) handle.a.put(entry.getKey(), value);
        super.setValue(value);
    }
}
