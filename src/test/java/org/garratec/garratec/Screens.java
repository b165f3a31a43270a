/*
 * Gives the UI tests one way to launch MainActivity, switch screens through the bottom navigation,
 * read the current destination and collect shown texts. Each launch or tap is followed by settle,
 * which alternates waiting on the database executor with running the main looper, so that query
 * results are already on screen when a test checks them. freshDatabase must run before launch for
 * a test to see only its own rows.
 */
package org.garratec.garratec;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.data.EntityWriter;
import androidx.navigation.NavController;
import org.garratec.garratec.database.GarratecDatabase;
import org.robolectric.Robolectric;

/** Test helper: the launcher, its bottom navigation, and a database of the test's own. */
public final class Screens {
    /** The database instance outlives a test's app: each test starts from an empty one. */
    public static void freshDatabase() throws Exception {
        // The singleton field is private, so reflection is the only way to replace it from a test.
        Field instance = GarratecDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        GarratecDatabase previous = (GarratecDatabase) instance.get(null);
        // The previous instance's connection is closed before the field is cleared, so the new
        // instance does not share it.
        if (previous != null) previous.sqlite.close();
        // Clearing the field makes the next getInstance call build a new database.
        instance.set(null, null);
    }

    /** Writes a row as the app does (EntityWriter kind 0 novel, 1 readhistory). */
    public static void write(Object entity, int kind) {
        // Runs the write on the novel DAO's database with the same flags GarratecDatabaseTest uses
        // for writes.
        androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(GarratecDatabase.getInstance().novelDao().database, false, true, new EntityWriter(entity, kind));
    }

    public static MainActivity launch() throws Exception {
        // setup() takes the activity through create, start and resume before settling.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Lets database queries finish and their results reach the main thread. */
    public static void settle() throws Exception {
        // Three rounds let work queued by one round's main-thread callbacks run in the next round.
        for (int i = 0; i < 3; i++) {
            // Waiting on an empty task submitted to databaseExecutor holds the test until the
            // executor has reached that task.
            GarratecDatabase.databaseExecutor.submit(() -> { }).get();
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the bottom navigation item of this destination. */
    public static void tab(MainActivity activity, int destination) throws Exception {
        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);
        for (int i = 0; i < nav.getMenu().size(); i++) {
            // Clicks the navigation child at the same index as the matching menu item; an id that
            // is not in the menu clicks nothing.
            if (nav.getMenu().getItem(i).getItemId() == destination) nav.getChildAt(i).performClick();
        }
        settle();
    }

    public static int destination(MainActivity activity) {
        // Returns the id of the destination the activity's NavController is currently showing.
        return NavController.of(activity).getCurrentDestination().id;
    }

    /** The texts shown under view, in drawing order. */
    public static List<String> texts(View view) {
        ArrayList<String> texts = new ArrayList<>();
        // A view that is not shown returns nothing, so hidden subtrees add no text either.
        if (!view.isShown()) return texts;
        // Empty TextViews are skipped, and children follow their parent in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
