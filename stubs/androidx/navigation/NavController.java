// Stand-in for androidx.navigation.NavController with its fragment navigator: reads the nav graph
// (an XML resource: <navigation app:startDestination>, <fragment android:id android:name> with
// <action android:id app:destination>; it lives in res/xml, as Debian's aapt knows no
// res/navigation, and names ids declared further down with @+id) and shows one destination's
// fragment at a time in the activity's container. navigate goes to a destination or follows an
// action of the current one and keeps the page it leaves in the back stack without its view;
// popBackStack (the back key) goes back to it. getCurrentDestination() is the current destination,
// with its id.
// The back stack outlives a recreated activity (a theme change) through its saved state.
package androidx.navigation;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParser;

public class NavController {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final String APP = "http://schemas.android.com/apk/res-auto";
    private static final WeakHashMap<Activity, NavController> BY_ACTIVITY = new WeakHashMap<>();
    private static final int CREATED = 1, RESUMED = 4;

    public static final class Destination {
        public final int id;
        public final String className;
        final SparseIntArray actions = new SparseIntArray();

        Destination(int id, String className) {
            this.id = id;
            this.className = className;
        }

        @Override
        public String toString() {
            return "Destination(" + className + ")";
        }
    }

    private static final class Entry {
        final Destination destination;
        final Fragment fragment;

        Entry(Destination destination, Fragment fragment) {
            this.destination = destination;
            this.fragment = fragment;
        }
    }

    public final AppCompatActivity activity;
    private final int containerId;
    private final SparseArray<Destination> destinations = new SparseArray<>();
    private final SparseIntArray globalActions = new SparseIntArray();
    private final ArrayList<Entry> backStack = new ArrayList<>();
    private final ArrayList<Runnable> destinationListeners = new ArrayList<>();

    /** Reads the graph and shows its start destination in the view containerId of the activity. */
    public NavController(AppCompatActivity activity, int containerId, int graphResId) {
        this.activity = activity;
        this.containerId = containerId;
        int start = 0;
        Destination current = null;
        try (XmlResourceParser parser = activity.getResources().getXml(graphResId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.END_TAG && "fragment".equals(parser.getName())) current = null;
                if (event != XmlPullParser.START_TAG) continue;
                int id = parser.getAttributeResourceValue(ANDROID, "id", 0);
                switch (parser.getName()) {
                    // Unlike the library, which builds a nested <navigation> element into a nested
                    // graph, each one here only overwrites the start destination, and its actions
                    // become global ones.
                    case "navigation" -> start = parser.getAttributeResourceValue(APP, "startDestination", 0);
                    case "fragment" -> {
                        current = new Destination(id, parser.getAttributeValue(ANDROID, "name"));
                        destinations.put(id, current);
                    }
                    case "action" -> (current == null ? globalActions : current.actions)
                            .put(id, parser.getAttributeResourceValue(APP, "destination", 0));
                    default -> {
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read the navigation graph " + graphResId, e);
        }
        BY_ACTIVITY.put(activity, this);
        Bundle saved = activity.savedNavigation;
        if (saved == null) {
            navigate(start, null, null);
            return;
        }
        int[] ids = saved.getIntArray("ids");
        for (int i = 0; i < ids.length; i++) navigate(ids[i], saved.getBundle("args" + i), null);
    }

    /** The back stack: its destinations' ids and their pages' arguments. */
    public Bundle saveState() {
        Bundle state = new Bundle();
        int[] ids = new int[backStack.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = backStack.get(i).destination.id;
            state.putBundle("args" + i, backStack.get(i).fragment.mArguments);
        }
        state.putIntArray("ids", ids);
        return state;
    }

    /** The navigator of this activity, or null. */
    public static NavController of(Activity activity) {
        return BY_ACTIVITY.get(activity);
    }

    /** Runs the listener now and after each change of the current destination. */
    public void addOnDestinationChangedListener(Runnable listener) {
        destinationListeners.add(listener);
        listener.run();
    }

    public Destination getCurrentDestination() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1).destination;
    }

    /** navOptions is not used: every navigation here keeps the page it leaves. */
    public void navigate(int resId, Bundle args, Object navOptions) {
        Destination current = getCurrentDestination();
        int target = current != null && current.actions.indexOfKey(resId) >= 0 ? current.actions.get(resId)
                : globalActions.indexOfKey(resId) >= 0 ? globalActions.get(resId) : resId;
        Destination destination = destinations.get(target);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation action/destination " + activity.getResources().getResourceName(resId)
                    + " cannot be found from the current destination " + current);
        }
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(destination.className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the fragment " + destination.className, e);
        }
        // Only the arguments passed are set; unlike the library, the defaults of the graph's
        // <argument> elements and an action's default arguments are not merged in.
        if (args != null) fragment.setArguments(args);
        if (!backStack.isEmpty()) activity.fragments.limit(backStack.get(backStack.size() - 1).fragment, CREATED);
        backStack.add(new Entry(destination, fragment));
        activity.fragments.add(fragment, (ViewGroup) activity.findViewById(containerId), null);
        for (Runnable listener : destinationListeners) listener.run();
    }

    /** False when the start destination is the only page left. */
    public boolean popBackStack() {
        if (backStack.size() < 2) return false;
        activity.fragments.remove(backStack.remove(backStack.size() - 1).fragment);
        activity.fragments.limit(backStack.get(backStack.size() - 1).fragment, RESUMED);
        for (Runnable listener : destinationListeners) listener.run();
        return true;
    }
}
