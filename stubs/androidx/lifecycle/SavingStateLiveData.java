// Stand-in for androidx.lifecycle.SavedStateHandle.SavingStateLiveData: a value set on it is also written to
// its handle, under the key that the handle keeps it at.
package androidx.lifecycle;

import java.util.Map;

public final class SavingStateLiveData extends MutableLiveData<Object> {
    private final SavedStateHandle handle;

    public SavingStateLiveData(SavedStateHandle handle, Object value) {
        super(value);
        this.handle = handle;
    }

    @Override
    public void setValue(Object value) {
        for (Map.Entry<String, Object> entry : handle.liveDatas.entrySet())
            if (entry.getValue() == this) handle.regular.put(entry.getKey(), value);
        super.setValue(value);
    }
}
