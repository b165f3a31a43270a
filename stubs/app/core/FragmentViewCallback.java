// Stand-in for viewpager2 FragmentStateAdapter's lifecycle callback: puts the fragment's view into
// its container once created.
package app.core;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Only holds the pair; it has no onFragmentViewCreated of its own, unlike the library's callback.
 */
public final class FragmentViewCallback {
    public final Fragment fragment;
    public final FrameLayout container;

    public FragmentViewCallback(Fragment fragment, FrameLayout container) {
        this.fragment = fragment;
        this.container = container;
    }
}
