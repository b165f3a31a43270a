// Stand-in for customview's AbsSavedState, served by the framework class of the same role.
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public class SavedStateBase extends AbsSavedState {
    public SavedStateBase(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    public SavedStateBase(Parcelable superState) {
        super(superState);
    }
}
