// Stand-in for com.google.android.material.appbar.MaterialToolbar: the framework toolbar that also
// inflates the menu its layout names with app:menu.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

public class MaterialToolbar extends Toolbar {
    public MaterialToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This reads only app:menu; MaterialToolbar also applies attributes such as
        // navigationIconTint and titleCentered.
        int menu = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (menu != 0) inflateMenu(menu);
    }
}
