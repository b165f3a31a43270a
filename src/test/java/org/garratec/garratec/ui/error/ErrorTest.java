/*
 * Tests the error screen that Error.showError opens from the Explore tab: the message it shows,
 * the text used when the message is blank, and the retry and verify buttons. showError idles the
 * main looper and checks the destination, so every call leaves the error screen showing. The
 * second test first makes a real request through AppUtils to a local server answering 403, so the
 * IOException message is one that ErrorCodes maps to an address, which is what turns the verify
 * button on.
 */
package org.garratec.garratec.ui.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import app.net.AppUtils;

import org.garratec.garratec.MainActivity;
import org.garratec.garratec.R;
import org.garratec.garratec.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import utils.ErrorCodes;

@RunWith(RobolectricTestRunner.class)
public class ErrorTest {
    private static MainActivity explore() throws Exception {
        Screens.freshDatabase();
        MainActivity activity = Screens.launch();
        Screens.tab(activity, R.id.explore_fragment);
        return activity;
    }

    /**
     * Idling runs the posted navigation before the destination is checked.
     */
    private static void showError(MainActivity activity, String message) {
        Error.showError(activity, message);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.error_fragment, Screens.destination(activity));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMessageOrTheGenericTextAndRetryGoesBack() throws Exception {
        MainActivity activity = explore();
        showError(activity, "HTTP 500 for https://royalroad.example/list?page=1");
        assertEquals(activity.getString(R.string.error_title), text(activity, R.id.empty_title));
        assertEquals("HTTP 500 for https://royalroad.example/list?page=1", text(activity, R.id.empty_message));
        // An unknown message has no verify button.
        assertEquals(View.GONE, activity.findViewById(R.id.verify).getVisibility());
        // Retry returns to the screen that failed, here Explore.
        activity.findViewById(R.id.empty_action).performClick();
        assertEquals(R.id.explore_fragment, Screens.destination(activity));

        // Null and a blank message both fall back to the no results text; showError is called
        // again while the error screen is already up.
        for (String none : new String[]{null, "  "}) {
            showError(activity, none);
            assertEquals(activity.getString(R.string.no_results_err), text(activity, R.id.empty_message));
        }
    }

    @Test
    public void aSiteCheckOpensItsAddressToVerifyAndComesBack() throws Exception {
        // A site that answers with a check (403): the message becomes a known code.
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The server was bound to port 0, so the system picked a free port, read back below; every
        // path answers 403 with length -1, meaning no body.
        site.createContext("/", exchange -> {
            exchange.sendResponseHeaders(403, -1);
            exchange.close();
        });
        site.start();
        String message = null;
        try {
            // Setting SERVER_PROPERTY sends AppUtils requests to the local server while the
            // requested address stays the one given below.
            System.setProperty(AppUtils.SERVER_PROPERTY, "http://127.0.0.1:" + site.getAddress().getPort());
            AppUtils.get("https://royalroad.example/list?page=1", null);
            // Reached only when the 403 did not throw.
            fail("a 403 must fail");
        } catch (IOException e) {
            message = e.getMessage();
        } finally {
            // Stopped in finally, so the server is shut even when fail throws its AssertionError,
            // which the IOException catch does not take.
            site.stop(0);
        }
        // The failure message is a key of ErrorCodes.codes whose value is the address that failed.
        assertEquals("https://royalroad.example/list?page=1", ErrorCodes.codes.get(message));

        MainActivity activity = explore();
        showError(activity, message);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.verify).getVisibility());
        // Verify opens that address for a result, so the browser's return is delivered back to the
        // activity.
        activity.findViewById(R.id.verify).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, started.intent.getAction());
        assertEquals("https://royalroad.example/list?page=1", started.intent.getDataString());
        // Back from the browser, the screen that failed shows again.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // Even a cancelled result goes back to Explore once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.explore_fragment, Screens.destination(activity));
    }
}
