// Stand-in for core's SoftwareKeyboardControllerCompat.Impl30: the view whose keyboard it controls.
package viewcompat;

import android.view.View;

public final class SoftInputControl {
    public final int kind;
    public View view;

    public SoftInputControl(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}
