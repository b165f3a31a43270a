/*
 * Checks the launcher's library list against a fresh database: novels are written straight into
 * storage with Screens.write, the launcher is started, and the test then reads the titles the
 * RecyclerView shows, drives the long-press removal dialog and taps a row to open its details. The
 * calls must come in this order: freshDatabase first, then the writes, then launch, so that the
 * list is built from exactly these three rows.
 */
package org.garratec.garratec.ui.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.LibraryItem;

import org.garratec.garratec.MainActivity;
import org.garratec.garratec.R;
import org.garratec.garratec.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.ServedTest;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest extends ServedTest {

    /**
     * Each novel's URL is the fixed prefix plus its slug, so distinct slugs give distinct rows;
     * the 20 and the 0 are passed through unchanged.
     */
    private static void add(String slug, String name) {
        LibraryItem novel = new LibraryItem("https://royalroad.example/novel/" + slug, 20);
        novel.name = name;
        Screens.write(novel, 0);
    }

    /**
     * Only the rows currently attached to the list are read, not the adapter's data, so this
     * relies on every novel fitting on the screen at once.
     */
    private static List<String> names(RecyclerView list) {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.novelTitle)).getText().toString());
        }
        return names;
    }

    @Test
    public void listsTheLibraryByNameOpensDetailsAndRemovesAfterAsking() throws Exception {
        Screens.freshDatabase();
        add("the-iron-crown", "The Iron Crown");
        add("ember-road", "Ember Road");
        add("letters-to-the-lighthouse", "Letters to the Lighthouse");
        MainActivity activity = Screens.launch();
        RecyclerView list = activity.findViewById(R.id.library_list);
        // The novels were written in a different order from this one, so the assertion shows the
        // list is sorted by name.
        assertEquals(Arrays.asList("Ember Road", "Letters to the Lighthouse", "The Iron Crown"), names(list));

        // A long press asks; cancelling keeps the novel, confirming removes it and the list follows.
        list.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the dialog's outcome reach the list before the rows are counted again.
        Screens.settle();
        assertEquals(3, list.getChildCount());
        list.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        // Row 0 was Ember Road, so confirming removes it and the other two move up.
        assertEquals(Arrays.asList("Letters to the Lighthouse", "The Iron Crown"), names(list));

        // After the removal, index 1 is The Iron Crown; idling the main looper runs the navigation
        // before the details screen is read.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.details_fragment, Screens.destination(activity));
        assertEquals("The Iron Crown", ((TextView) activity.findViewById(R.id.novel_name)).getText().toString());
    }
}
