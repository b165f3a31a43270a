/*
 * Walks the launcher's bottom navigation through all five screens and checks that each one becomes
 * the current destination and shows its own view. It then checks that back returns to the previous
 * screen and moves the checked menu item with it. Screens does the launching, tapping and waiting.
 */
package org.garratec.garratec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ServedTest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServedTest {

    @Test
    public void eachBottomNavigationItemShowsItsScreen() throws Exception {
        // An empty database means the library screen starts with no rows left by earlier tests.
        Screens.freshDatabase();
        MainActivity activity = Screens.launch();
        ViewGroup host = activity.findViewById(R.id.nav_host);
        assertEquals(R.id.library_fragment, Screens.destination(activity));
        assertNotNull(activity.findViewById(R.id.library_list));

        Screens.tab(activity, R.id.explore_fragment);
        assertEquals(R.id.explore_fragment, Screens.destination(activity));
        // Explore lists 23 sources, one row each, which matches the 23 tabs Search shows below.
        assertEquals(23, ((RecyclerView) activity.findViewById(R.id.source_list)).getChildCount());

        Screens.tab(activity, R.id.search_fragment);
        assertEquals(R.id.search_fragment, Screens.destination(activity));
        assertEquals(23, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());

        Screens.tab(activity, R.id.history_fragment);
        assertEquals(R.id.history_fragment, Screens.destination(activity));
        assertNotNull(activity.findViewById(R.id.historyRecyclerView));

        Screens.tab(activity, R.id.settings_fragment);
        assertEquals(R.id.settings_fragment, Screens.destination(activity));
        assertNotNull(activity.findViewById(R.id.app_version));

        Screens.tab(activity, R.id.library_fragment);
        assertEquals(R.id.library_fragment, Screens.destination(activity));
        // Only the chosen screen is shown: the one left keeps no view.
        assertEquals(1, host.getChildCount());
        assertNotNull(activity.findViewById(R.id.library_list));

        // Back returns to the screen before, and its item is the selected one again.
        activity.onBackPressed();
        // Back is handled through the queued navigation work, so the destination is read only
        // after settle.
        Screens.settle();
        assertEquals(R.id.settings_fragment, Screens.destination(activity));
        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);
        // The menu's checked item has to follow back navigation, not just taps.
        assertTrue(nav.getMenu().findItem(R.id.settings_fragment).isChecked());
        assertFalse(nav.getMenu().findItem(R.id.library_fragment).isChecked());
    }
}
