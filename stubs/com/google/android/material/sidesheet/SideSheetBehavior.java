// Stand-in for Material's SideSheetBehavior with its StateSettlingTracker: its state and geometry
// fields as the sheet's helpers read them. No layout of the app attaches a side sheet.
package com.google.android.material.sidesheet;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import app.callbacks.DispatchRunnable;
import app.util.AppUtils;

public class SideSheetBehavior<V extends View> {
    public static final int STATE_SETTLING = 2;

    public AppUtils sheetDelegate;
    public int state = 5;
    public ViewDragHelper viewDragHelper;
    public float hideFriction = 0.1f;
    public int childWidth;
    public int parentWidth;
    public int parentInnerEdge;
    public int innerMargin;

    public void setState(int state) {
        setStateInternal(state);
    }

    public void setStateInternal(int state) {
        this.state = state;
    }

    /**
     * Keeps a sheet settling towards a state, one posted step at a time (DispatchRunnable kind 17
     * is the step).
     */
    public static final class StateSettlingTracker {
        public int targetState;
        public boolean isContinueSettlingRunnablePosted;
        public final Object behavior;

        public StateSettlingTracker(Object behavior) {
            this.behavior = behavior;
        }

        public void continueSettlingToState(int state) {
            targetState = state;
            if (isContinueSettlingRunnablePosted) return;
            isContinueSettlingRunnablePosted = true;
            // Posts the step on the main looper, where the real tracker posts it on the sheet
            // view's next animation frame.
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(17, this));
        }
    }
}
