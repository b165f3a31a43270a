// Stand-in for androidx.appcompat.widget.ActionMenuView: the framework action menu view with the
// two listeners the code reads, menuBuilderCallback (told of mode changes) and
// onMenuItemClickListener (a Toolbar's).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.menu.MenuBuilderCallback;

public class ActionMenuView extends android.widget.ActionMenuView {
    public MenuBuilderCallback menuBuilderCallback;
    public Object onMenuItemClickListener;

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
