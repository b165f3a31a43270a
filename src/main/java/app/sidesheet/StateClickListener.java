package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import viewaction.ViewAction;

/**
 * Click action that passes the stored state to behavior.setState and always reports the click as handled.
 */
public final class StateClickListener implements ViewAction {
    public final SideSheetBehavior behavior;
    public final int state;

    public StateClickListener(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override public boolean perform(View view) {
        behavior.setState(state);
        return true;
    }
}
