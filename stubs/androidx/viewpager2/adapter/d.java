// Stand-in for FragmentStateAdapter.addViewToContainer under a shrunk name (t): shows a page
// fragment's view as the only child of its page frame.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class d {
    public static void t(View view, FrameLayout container) {
        if (container.getChildCount() > 1) throw new IllegalStateException("Design assumption violated.");
        if (view.getParent() == container) return;
        if (container.getChildCount() > 0) container.removeAllViews();
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
    }
}
