// Stand-in for androidx.fragment.app.FragmentManager: holds the fragments of an activity (or of a
// parent fragment, mParent), moves them along with its host's state, shows each added fragment's
// view in the container it was added with, and tells its lifecycle-callback dispatcher when a
// fragment's view is created (the pager adapter places headless pages that way).
package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.core.TypedHolder;
import app.host.HostContext;

import java.util.ArrayList;

public class FragmentManager {
    /** Stand-in for FragmentHostCallback: holds the host's context. */
    public static final class Host {
        public final HostContext mContext;

        public Host(HostContext mContext) {
            this.mContext = mContext;
        }
    }

    /** The saved state handed to this manager. */
    public static final class SavedState {
        public Bundle restored;

        public void restoreSaveState(Bundle state) {
            restored = state;
        }
    }

    public Host mHost;
    /** The parent fragment, for a fragment's child manager. */
    public final Fragment mParent;
    public final TypedHolder mLifecycleCallbacksDispatcher = new TypedHolder(this);
    public final SavedState mSavedState = new SavedState();
    final Fragment parent;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private int state = Fragment.INITIALIZING;

    /** host is the activity for the activity's manager, parent the fragment for a child manager. */
    public FragmentManager(androidx.appcompat.app.AppCompatActivity host, Fragment parent) {
        this.parent = parent;
        this.mParent = parent;
        if (host != null) mHost = new Host(host);
    }

    private androidx.appcompat.app.AppCompatActivity activity() {
        return parent == null ? (androidx.appcompat.app.AppCompatActivity) mHost.mContext : parent.activity;
    }

    /** Adds a fragment; its view goes into container, or nowhere for a null container. */
    public void add(Fragment fragment, ViewGroup container, String tag) {
        if (fragment.manager != null) throw new IllegalStateException("Fragment already added: " + fragment);
        fragment.manager = this;
        fragment.activity = activity();
        fragment.container = container;
        fragment.tag = tag;
        fragments.add(fragment);
        fragment.moveTo(Math.min(state, fragment.maxState));
    }

    public void remove(Fragment fragment) {
        if (!fragments.remove(fragment)) return;
        fragment.moveTo(Fragment.INITIALIZING);
        fragment.manager = null;
        fragment.activity = null;
    }

    /** Caps the state of an added fragment: CREATED keeps it without its view, RESUMED shows it. */
    public void limit(Fragment fragment, int maxState) {
        fragment.maxState = maxState;
        if (fragment.manager == this) fragment.moveTo(Math.min(state, maxState));
    }

    /** No fragment here shows an options menu, so none takes the item. */
    public boolean dispatchOptionsItemSelected() {
        // Always false, unlike the library's, which offers the item to its fragments with menus.
        return false;
    }

    /** Moves every fragment toward the host's new state. */
    public void moveTo(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(fragments)) fragment.moveTo(Math.min(newState, fragment.maxState));
    }

    void viewCreated(Fragment fragment, View view) {
        // Only view creation reaches the dispatcher here; the library's tells its callbacks of
        // every lifecycle step.
        mLifecycleCallbacksDispatcher.removeFragmentView(fragment, view, false);
    }
}
