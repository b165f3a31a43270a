// Stand-in for androidx.fragment.app.Fragment, with the members the screens override and call. Its
// manager moves it through created, view created, started and resumed, and back; its Lifecycle and
// the view's follow.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.appcompat.app.AppCompatActivity;

public class Fragment implements LifecycleOwner {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    /** Set by each lifecycle call of this class; the manager checks that overrides called it. */
    public boolean mCalled;
    public Bundle mArguments;
    /** The saved state the next create hands to the child manager. */
    public Bundle mSavedFragmentState;
    /** The manager of this fragment's own child fragments. */
    public final FragmentManager childFragmentManager = new FragmentManager(null, this);

    FragmentManager manager;
    AppCompatActivity activity;
    ViewGroup container;
    String tag;
    int state = INITIALIZING;
    /** The highest state the manager lets this fragment reach (lower while it is in the back stack). */
    int maxState = RESUMED;
    private Lifecycle lifecycle = new Lifecycle(this);
    private View view;
    private ViewOwner viewOwner;

    /** The lifecycle of the fragment's view: created with it, destroyed before it goes. */
    static final class ViewOwner implements LifecycleOwner {
        final Lifecycle lifecycle = new Lifecycle(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view) {
    }

    public void onResume() {
        mCalled = true;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final boolean isAdded() {
        return manager != null;
    }

    public final AppCompatActivity requireActivity() {
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return view;
    }

    public final LifecycleOwner getViewLifecycleOwner() {
        if (viewOwner == null) throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        return viewOwner;
    }

    public final FragmentManager getParentFragmentManager() {
        if (manager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return manager;
    }

    public final LayoutInflater getLayoutInflater() {
        // The activity's own inflater, where the library's fragment gives one of its own from
        // onGetLayoutInflater.
        return requireActivity().getLayoutInflater();
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return requireContext().getString(resId, formatArgs);
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    /** Allowed before the fragment is attached: the launcher finds the activity when launched. */
    public final ActivityResultLauncher registerForActivityResult(ActivityResultContract contract, ActivityResultCallback callback) {
        return new ActivityResultLauncher(this, callback, contract);
    }

    /** Puts the created view where it shows; a fragment added without a container keeps it. */
    void attachView(View view) {
        if (container != null) container.addView(view);
    }

    void detachView(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    /** Moves this fragment step by step to target, its child fragments with it. */
    final void moveTo(int target) {
        while (state < target) {
            switch (state) {
                case INITIALIZING -> {
                    if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) lifecycle = new Lifecycle(this);
                    childFragmentManager.mHost = manager.mHost;
                    call(() -> onCreate(mSavedFragmentState), "onCreate");
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                }
                case CREATED -> createView();
                case VIEW_CREATED -> {
                    // No onStart is called here, unlike the library's fragment; nor are onPause or
                    // onStop on the way down.
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    if (viewOwner != null) viewOwner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
                }
                default -> {
                    call(this::onResume, "onResume");
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    if (viewOwner != null) viewOwner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                }
            }
            state++;
            childFragmentManager.moveTo(state);
        }
        while (state > target) {
            childFragmentManager.moveTo(state - 1);
            switch (state) {
                case RESUMED -> {
                    if (viewOwner != null) viewOwner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                case STARTED -> {
                    if (viewOwner != null) viewOwner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                }
                case VIEW_CREATED -> destroyView();
                // Only the lifecycle event; no onDestroy or onDetach is called, unlike the
                // library's fragment.
                default -> lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            }
            state--;
        }
    }

    private void createView() {
        viewOwner = new ViewOwner();
        View created = onCreateView(getLayoutInflater(), container);
        if (created == null) {
            viewOwner = null;
            return;
        }
        view = created;
        attachView(created);
        viewOwner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        onViewCreated(created);
        manager.viewCreated(this, created);
    }

    private void destroyView() {
        if (view == null) return;
        viewOwner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        call(this::onDestroyView, "onDestroyView");
        detachView(view);
        view = null;
        viewOwner = null;
    }

    private void call(Runnable step, String name) {
        mCalled = false;
        step.run();
        // Throws IllegalStateException where the library throws SuperNotCalledException with the
        // same message.
        if (!mCalled) throw new IllegalStateException("Fragment " + this + " did not call through to super." + name + "()");
    }
}
