// Stand-in for the suspend lambda of Room's RoomTrackingLiveData under its shrunk name: run as a coroutine, it
// refreshes its LiveData (kind 0, the only one).
package o1;

import kotlin.jvm.functions.Function2;

public final class w_2 implements Function2<Object, Object, Object> {
    private final v_2 target;

    public w_2(v_2 target, Object continuation, int kind) {
        this.target = target;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        target.refresh();
        return kotlin.Unit.INSTANCE;
    }
}
