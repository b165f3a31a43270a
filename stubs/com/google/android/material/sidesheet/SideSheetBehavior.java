// Stand-in for Material's SideSheetBehavior: its state and geometry fields as the sheet's helpers
// read them. No layout of the app attaches a side sheet.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import app.util.AppUtils;

public class SideSheetBehavior<V extends View> {
    public static final int STATE_SETTLING = 2;

    // a: edge delegate, h: state, i: drag helper, k: hide friction, l: child width, m: parent
    // width, n: parent inner edge, o: inner margin
    public AppUtils a;
    public int h = 5;
    public ViewDragHelper i;
    public float k = 0.1f;
    public int l;
    public int m;
    public int n;
    public int o;

    // setState
    public void v(int state) {
        w(state);
    }

    // setStateInternal
    public void w(int state) {
        h = state;
    }
}
