// Stand-in for androidx.appcompat.app.AppCompatActivity, the base of the app's activities: a
// framework activity that is a LifecycleOwner, moves its fragment manager and its Lifecycle
// through created, started and resumed and back, applies the app's night mode, hands permission
// and activity results to the launcher that asked, lets its navigator take the back key and keeps
// the navigator's back stack in its saved state.
package androidx.appcompat.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.host.HostContext;

import java.util.HashMap;

import androidx.navigation.NavController;

public class AppCompatActivity extends android.app.Activity implements LifecycleOwner, HostContext {
    private final Lifecycle lifecycle = new Lifecycle(this);
    /** getSupportFragmentManager. */
    public final FragmentManager fragments = new FragmentManager(this, null);
    private final HashMap<Integer, ActivityResultLauncher> launchers = new HashMap<>();
    private int nextRequest = 1;
    /** The navigator's back stack as the activity saved it before it was recreated, or null. */
    public Bundle savedNavigation;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Configuration night = AppCompatDelegate.override();
        if (night != null) applyOverrideConfiguration(night);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) savedNavigation = savedInstanceState.getBundle("navigation");
        AppCompatDelegate.ACTIVE.add(this);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        fragments.moveTo(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveTo(3);
        // Observers get ON_START while a subclass's onStart is still inside its super call; the
        // library sends it only after the whole onStart has returned.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        fragments.moveTo(4);
    }

    @Override
    protected void onPause() {
        fragments.moveTo(3);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.moveTo(2);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.moveTo(0);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        AppCompatDelegate.ACTIVE.remove(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        NavController navigator = NavController.of(this);
        // The library's activity saves no navigator state itself; NavHostFragment keeps the back
        // stack in its own saved state.
        if (navigator != null) outState.putBundle("navigation", navigator.saveState());
    }

    /** The request code under which a launcher's answer comes back. */
    public int register(ActivityResultLauncher launcher) {
        int code = nextRequest++;
        launchers.put(code, launcher);
        return code;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ActivityResultLauncher launcher = launchers.remove(requestCode);
        if (launcher != null) launcher.deliverPermissions(permissions, grantResults);
        else super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultLauncher launcher = launchers.remove(requestCode);
        if (launcher != null) launcher.deliverResult(resultCode);
        else super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        NavController navigator = NavController.of(this);
        // In the library, back reaches the navigator only through a callback that its host
        // registers with the OnBackPressedDispatcher, not through the activity itself.
        if (navigator == null || !navigator.popBackStack()) super.onBackPressed();
    }
}
