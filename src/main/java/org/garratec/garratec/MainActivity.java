/*
 * Builds a NavController over the nav graph and ties it to the bottom bar both ways. A tap
 * navigates to the destination whose id is the item's id, and every destination change selects the
 * matching item.
 */
package org.garratec.garratec;

import android.os.Bundle;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.navigation.NavController;

/**
 * The launcher: the nav graph's screens in one frame, and the bottom navigation over Library,
 * Explore, Search, History and Settings, whose item ids are their destinations' ids.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        NavController navigator = new NavController(this, R.id.nav_host, R.xml.nav_graph);
        BottomNavigationView bottomNav = findViewById(R.id.bottom_nav);
        bottomNav.selectedListener = item -> {
            // Navigates only when the item's destination is not already shown. Re-tapping the
            // current tab pushes nothing, and a selection set by the listener below for the screen
            // already shown navigates nowhere.
            if (navigator.getCurrentDestination() == null || navigator.getCurrentDestination().id != item.getItemId()) {
                navigator.navigate(item.getItemId(), null, null);
            }
            return true;
        };
        // The item of the screen shown stays selected, also after back or a recreation; screens
        // outside the bar (Details, Browse, ...) keep the item they were opened from.
        navigator.addOnDestinationChangedListener(() -> bottomNav.setSelectedItemId(navigator.getCurrentDestination().id));
    }
}
