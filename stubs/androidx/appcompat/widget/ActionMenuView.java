// Stand-in for androidx.appcompat.widget.ActionMenuView: the framework action menu view with the
// two listeners the shrunk code reads, w (the menu builder's callback, told of mode changes) and
// B (the item-click listener, a Toolbar's).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.menu.MenuBuilderCallback;

public class ActionMenuView extends android.widget.ActionMenuView {
    public MenuBuilderCallback w;
    public Object B;

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
