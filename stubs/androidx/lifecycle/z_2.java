// Stand-in for androidx.lifecycle.LiveData under its shrunk name; MutableLiveData extends it.
package androidx.lifecycle;

public class z_2<T> extends LiveData<T> {
    public z_2() {
    }

    public z_2(T value) {
        super(value);
    }
}
