// Stand-in for com.google.android.material.bottomnavigation.BottomNavigationView: one button per
// item of the menu its layout names with app:menu; a tap (or setSelectedItemId) asks the
// selectedListener, and the item is marked selected when it accepts it.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

public class BottomNavigationView extends LinearLayout {
    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public OnItemSelectedListener selectedListener;
    private final Menu menu;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        // There is no limit on items here; BottomNavigationView throws IllegalArgumentException
        // for more than five.
        if (menuRes != 0) {
            new android.view.MenuInflater(context).inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                Button button = new Button(context);
                button.setText(item.getTitle());
                button.setGravity(Gravity.CENTER);
                button.setAllCaps(false);
                button.setTextSize(12);
                button.setPadding(0, 0, 0, 0);
                button.setMinWidth(0);
                button.setMinimumWidth(0);
                button.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
                button.setOnClickListener(v -> {
                    if (selectedListener == null || selectedListener.onNavigationItemSelected(item)) setSelectedItem(item.getItemId());
                });
                addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            if (menu.size() > 0) setSelectedItem(menu.getItem(0).getItemId());
        }
    }

    /**
     * Items added to this menu later get no button here; the real view rebuilds its buttons when
     * the menu changes.
     */
    public Menu getMenu() {
        return menu;
    }

    /** Selects the item as a tap on it does. */
    public void setSelectedItemId(int id) {
        for (int i = 0; i < menu.size(); i++) if (menu.getItem(i).getItemId() == id) getChildAt(i).performClick();
    }

    // The selected item is drawn in full, the others faded.
    private void setSelectedItem(int id) {
        for (int i = 0; i < menu.size(); i++) {
            boolean selected = menu.getItem(i).getItemId() == id;
            menu.getItem(i).setChecked(selected);
            getChildAt(i).setSelected(selected);
            // Real items are tinted through colour state lists rather than faded.
            getChildAt(i).setAlpha(selected ? 1f : 0.5f);
        }
    }
}
