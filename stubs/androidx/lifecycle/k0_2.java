// Stand-in for androidx.lifecycle.SavedStateHandle under its shrunk name: a holds the plain values, c the
// LiveData made for a key; b(key) reads a value, c(value, key) writes it, through the key's LiveData if any.
package androidx.lifecycle;

import java.util.LinkedHashMap;

public final class k0_2 {
    public final LinkedHashMap<String, Object> a = new LinkedHashMap<>();
    public final LinkedHashMap<String, Object> c = new LinkedHashMap<>();

    public Object b(String key) {
        return a.get(key);
    }

    public void c(Object value, String key) {
        Object live = c.get(key);
        if (live instanceof MutableLiveData) ((MutableLiveData<Object>) live).setValue(value);
        else a.put(key, value);
    }
}
