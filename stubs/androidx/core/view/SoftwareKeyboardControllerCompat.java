// Stand-in for core's SoftwareKeyboardControllerCompat, holding only its Impl30: the view whose
// keyboard it controls.
package androidx.core.view;

import android.view.View;

public final class SoftwareKeyboardControllerCompat {
    public static final class Impl30 {
        public final int kind;
        public View view;

        public Impl30(int kind, View view) {
            this.kind = kind;
            this.view = view;
        }
    }
}
