/*
 * Saves the side sheet's state number through a Parcel. writeToParcel writes the superstate and
 * then the int, and the Parcel constructor reads them back in that same order.
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.annotation.NonNull;
import androidx.fragment.app.SavedStateCreator;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends AbsSavedState {
    /**
     * Parcelable classes must expose a static CREATOR for unparceling.
     */
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR =
            new SavedStateCreator(10);
    public final int state;

    public SideSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Must follow super, which consumes the superstate written first.
        state = source.readInt();
    }

    @Override public void writeToParcel(@NonNull Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(state);
    }

    /**
     * Starts from an empty superstate and keeps only sideSheet.state.
     */
    public SideSheetSavedState(@NonNull SideSheetBehavior<?> sideSheet) {
        super(AbsSavedState.EMPTY_STATE);
        state = sideSheet.state;
    }
}
