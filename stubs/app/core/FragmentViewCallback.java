// Stand-in for viewpager2 FragmentStateAdapter's lifecycle callback: puts the fragment's view into
// its container once created.
package app.core;

import android.widget.FrameLayout;

import androidx.fragment.app.z_2;

public final class FragmentViewCallback {
    public final z_2 fragment;
    public final FrameLayout container;

    public FragmentViewCallback(z_2 fragment, FrameLayout container) {
        this.fragment = fragment;
        this.container = container;
    }
}
