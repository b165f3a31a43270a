// Stand-in for the suspend lambda of Room's RoomTrackingLiveData: run as a coroutine, it refreshes its
// LiveData (kind 0, the only one).
package androidx.room;

import kotlin.jvm.functions.Function2;

public final class RoomTrackingLiveDataRefresh implements Function2<Object, Object, Object> {
    private final RoomTrackingLiveData target;

    public RoomTrackingLiveDataRefresh(RoomTrackingLiveData target, Object continuation, int kind) {
        this.target = target;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        target.refresh();
        return kotlin.Unit.INSTANCE;
    }
}
