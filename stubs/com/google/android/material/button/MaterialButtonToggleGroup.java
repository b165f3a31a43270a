// Stand-in for com.google.android.material.button.MaterialButtonToggleGroup with single, required
// selection (the way the code uses it): a row of buttons of which the tapped one is checked, the
// one before unchecked, and each change told to the listeners in onButtonCheckedListeners.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class MaterialButtonToggleGroup extends LinearLayout {
    public interface OnButtonCheckedListener {
        void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked);
    }

    public final LinkedHashSet<OnButtonCheckedListener> onButtonCheckedListeners = new LinkedHashSet<>();
    private int checkedId = View.NO_ID;

    public MaterialButtonToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Buttons keep whatever id they have; the real group gives id-less buttons a generated id.
        // Here a button with NO_ID can never be checked: checkInternal(NO_ID, true) sees before
        // equal to NO_ID and returns.
        if (child instanceof MaterialButton) child.setOnClickListener(button -> checkInternal(button.getId(), true));
    }

    /** Checks or unchecks the button with this id; checking one unchecks the one checked before. */
    public void checkInternal(int id, boolean checked) {
        int before = checkedId;
        if (checked == (id == before)) return;
        checkedId = checked ? id : View.NO_ID;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child.getId() == checkedId);
            child.setActivated(child.getId() == checkedId);
        }
        if (checked && before != View.NO_ID) dispatch(before, false);
        dispatch(id, checked);
    }

    private void dispatch(int id, boolean checked) {
        for (OnButtonCheckedListener listener : new ArrayList<>(onButtonCheckedListeners)) listener.onButtonChecked(this, id, checked);
    }
}
