// Stand-in for androidx.lifecycle.SavedStateHandle: regular holds the plain values, liveDatas the LiveData made
// for a key; get(key) reads a value, set(key, value) writes it, through the key's LiveData if any.
package androidx.lifecycle;

import java.util.LinkedHashMap;

public final class SavedStateHandle {
    public final LinkedHashMap<String, Object> regular = new LinkedHashMap<>();
    public final LinkedHashMap<String, Object> liveDatas = new LinkedHashMap<>();

    public Object get(String key) {
        return regular.get(key);
    }

    /**
     * Unlike the library, set here never checks that the value is of a type a Bundle can hold, so
     * it never throws IllegalArgumentException.
     */
    public void set(String key, Object value) {
        Object live = liveDatas.get(key);
        if (live instanceof MutableLiveData) ((MutableLiveData<Object>) live).setValue(value);
        else regular.put(key, value);
    }
}
