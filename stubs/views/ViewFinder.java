// Stand-in for androidx.viewbinding.ViewBindings under the name the details screen and the list
// footer use: the same lookup as util.ViewLookup.
package views;

import android.view.View;

public class ViewFinder extends util.ViewLookup {
    public static View findChildById(View root, int id) {
        return findChildViewById(root, id);
    }
}
